/*
 * Pre-caches splash-screen videos on disk and looks them up by URL. preload hands the URL to a
 * WorkManager job that runs only with a network connection and when storage is not low. The job
 * saves the file under the MD5 of the URL and records it in a preferences store on success. It
 * then trims the directory to the ten most recently modified files. getCachedPath needs both the
 * preference entry and the file, and touching the file on lookup keeps videos in use from being
 * trimmed.
 */
package com.h24.download;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.Md5Utils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.request.DownloadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 缓存启动页视频资源
 *
 */
public class SplashVideoCache {

    private final static String PREFS_NAME = "splash_video_cache";
    /**
     * Limit on plain files kept in the splash video directory, counting every file there, not just
     * ones written by this class.
     */
    private final static int MAX_CACHED_FILES = 10;

    /**
     * 预缓存SplashVideo
     *
     * @param url 资源url
     */
    public static void preload(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresStorageNotLow(true)
                .build();
        Data inputData = new Data.Builder()
                .putString("data", url)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CacheWorker.class)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();
        WorkManager.getInstance(AppUtils.getContext())
                .enqueue(request);
    }

    /**
     * 获取缓存文件的路径
     */
    public String getCachedPath(String url) {
        // The MD5 of the URL is both the file name and the preference key, so the same URL always
        // maps to the same file.
        if (!TextUtils.isEmpty(url)) {
            String filename = Md5Utils.md5(url);
            PreferencesHelper sp = PreferencesHelper.of(PREFS_NAME);
            if (sp.contains(filename)) {
                File file = new File(AppDirs.getSplashVideoDir(), filename);
                if (file.exists()) {
                    // Refreshing the modification time marks the file as recently used, so the
                    // newest-first trim in doWork keeps it.
                    file.setLastModified(System.currentTimeMillis());
                    return file.getAbsolutePath();
                }
                // The file was removed, for example by the trim, so the stale entry is dropped and
                // null is returned.
                sp.edit().remove(filename).apply();
            }
        }

        return null;
    }

    public static class CacheWorker extends Worker {

        public CacheWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            Data input = getInputData();
            // Reads the URL under the same "data" key that preload writes.
            String url = input.getString("data");
            String path = AppDirs.getSplashVideoDir();
            if (!TextUtils.isEmpty(url)) {
                downloadAndSave(url, path);
            }
            File[] files = new File(path).listFiles();
            List<File> fileList = new ArrayList<>();
            //删除最早的文件
            for (File file : files) {
                if (file.isFile()) {
                    fileList.add(file);
                }
            }
            // Example: 13 files are sorted newest first and indices 10, 11 and 12, the three
            // oldest, are deleted; their preference entries remain until getCachedPath finds the
            // file missing.
            if (fileList.size() > MAX_CACHED_FILES) {
                Collections.sort(fileList, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
                for (int i = MAX_CACHED_FILES; i < fileList.size(); i++) {
                    fileList.get(i).delete();
                }
            }
            // Reports success whatever the download outcome, so WorkManager does not retry.
            return Result.success();
        }

        private void downloadAndSave(final String url, String path) {
            final String filePath = new File(path, Md5Utils.md5(url)).getAbsolutePath();
            DownloadRequest request = new DownloadRequest(url, filePath, new SimpleApiCallback() {
                @Override
                public void onSuccess(Object downLoad) {
                    // The entry is written only from the success callback, so a failed download
                    // never becomes visible to getCachedPath.
                    PreferencesHelper.of(PREFS_NAME).putValue(Md5Utils.md5(url), filePath).apply();
                }
            });
            request.execute();
        }
    }
}
