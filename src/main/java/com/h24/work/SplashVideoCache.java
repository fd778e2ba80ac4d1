/*
 * Caches videos by URL in the background, using WorkManager to download each one into the video
 * cache directory under a file named by the hash of its URL. A CacheStore named by CACHE_NAME
 * records that hash once a download succeeds. Lookups go through both the store and the file. A
 * lookup refreshes the file's modification time and drops a store entry whose file is gone. After
 * each download attempt, the worker keeps the newest MAX_CACHE_FILES files by modification time
 * and deletes the rest.
 */
package com.h24.work;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.drabetro.qjwb.store.CacheStore;
import com.drabetro.qjwb.utils.HashUtil;
import com.drabetro.qjwb.utils.StorageUtil;
import com.drabetro.qjwb.utils.biz.AppContextUtil;
import com.h24.common.api.base.BaseCallBack;

import core.net.api.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SplashVideoCache {
    private static final String CACHE_NAME = "splash_video_cache";
    private static final int MAX_CACHE_FILES = 10;

    /**
     * 加入下载队列
     *
     * @param videoUrls 视频地址
     */
    public static void enqueueCache(String videoUrls) {
        // A null or empty URL enqueues nothing.
        if (TextUtils.isEmpty(videoUrls)) return;
        // The work waits for a network connection and for storage that is not low; the URL travels
        // under the key "data", which doWork reads back.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CacheWorker.class)
                .setConstraints(
                        new Constraints
                                .Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .setRequiresStorageNotLow(true)
                                .build()
                )
                .setInputData(
                        new Data
                                .Builder()
                                .putString("data", videoUrls)
                                .build()
                )
                .build();
        // Each call enqueues a separate one-time request, so repeat calls for one URL each start a
        // worker.
        WorkManager.getInstance(AppContextUtil.getContext())
                .enqueue((WorkRequest) request);
    }

    /**
     * 获得缓存文件
     *
     * @param videoUrl 视频地址
     * @return 绝对路径
     */
    public String getCachedVideoPath(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) return null;
        // This is the same hash that downloadVideo uses as both file name and store key, so
        // lookups find what the worker wrote.
        String name = HashUtil.hash(videoUrl);
        CacheStore store = CacheStore.of(CACHE_NAME);
        // A store entry alone is not enough, because pruning deletes files without touching the
        // store.
        if (store.contains(name)) {
            File file = new File(StorageUtil.getVideoCacheDir(), name);
            if (file.exists()) {
                // Pruning keeps the newest files by lastModified, so touching the file on each
                // lookup keeps videos in use.
                file.setLastModified(System.currentTimeMillis());
                return file.getAbsolutePath();
            }
            // The file is gone, so the stale entry is removed and later lookups return null
            // straight away.
            store.edit().remove(name).apply();
        }
        return null;
    }

    public static class CacheWorker extends Worker {
        public CacheWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public ListenableWorker.Result doWork() {
            // If this is null or empty, only pruning runs.
            String url = getInputData().getString("data");
            String dir = StorageUtil.getVideoCacheDir();
            if (!TextUtils.isEmpty(url)) {
                downloadVideo(url, dir);
            }
            // 超过数量则删除最老的
            File[] files = new File(dir).listFiles();
            List<File> list = new ArrayList<>();
            for (File file : files) {
                if (file.isFile())
                    list.add(file);
            }
            int count = list.size();
            // With 13 files, sorting newest first and deleting indices 10 to 12 removes the three
            // oldest.
            if (count > MAX_CACHE_FILES) {
                Collections.sort(list, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
                for (int i = MAX_CACHE_FILES; i < list.size(); i++)
                    list.get(i).delete();
            }
            // Success is returned whatever the download outcome, so WorkManager does not retry
            // this request.
            return ListenableWorker.Result.success();
        }

        private void downloadVideo(String url, String cacheDir) {
            File file = new File(cacheDir, HashUtil.hash(url));
            String path = file.getAbsolutePath();
            // The store records the path only on success, so a failed download leaves no entry and
            // no cache hit.
            DownloadTask action = new DownloadTask(url, path, new BaseCallBack() {
                @Override
                public void onSuccess(Object result) {
                    CacheStore.of(CACHE_NAME)
                            .put(HashUtil.hash(url), (Object) path)
                            .save();
                }
            });
            action.execute();
        }
    }
}
