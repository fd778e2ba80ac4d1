/*
 * Starts system DownloadManager downloads for URLs passed in start intents and installs any
 * finished download whose file ends in .apk. Each onStartCommand call queues one request into the
 * app's external Downloads directory. A completion receiver, registered in onCreate and
 * unregistered in onDestroy, handles each finished download. It then stops the service once
 * DownloadManager reports no paused, pending or running downloads. The service is not bindable.
 */
package com.h24.download;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.drabetro.qjwb.utils.biz.AppUtils;

import java.io.File;
import java.net.URLConnection;

/**
 * 通过系统DownloadManager下载文件，下载完成的apk会被安装
 *
 */
public class DownloadService extends Service {

    /**
     * Registered for ACTION_DOWNLOAD_COMPLETE while the service lives; null when not registered,
     * which keeps onCreate from registering twice and onDestroy from unregistering twice.
     */
    private DownloadCompleteReceiver completeReceiver;

    final static String EXTRA_URL = "key_url";

    /**
     * Builds the start intent with the application context from AppUtils, so callers need no
     * Context; the URL travels under EXTRA_URL.
     */
    public static Intent newIntent(String url) {
        Intent intent = new Intent(AppUtils.getContext(), DownloadService.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    private void enqueueDownload(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            // Only the URL path is used for naming, so a query string never reaches the file name;
            // an empty path queues nothing.
            String filename = uri.getPath();
            if (TextUtils.isEmpty(filename)) {
                return;
            }
            // The last path segment becomes the file name, e.g. "/a/b/app-1.2.apk" gives
            // "app-1.2.apk" and ext "apk"; with no dot, lastIndexOf returns -1 and ext is the
            // whole name.
            filename = filename.substring(filename.lastIndexOf("/") + 1);
            String ext = filename.substring(filename.lastIndexOf(".") + 1);
            DownloadManager.Request req = new DownloadManager.Request(uri);
            req.setDestinationUri(Uri.fromFile(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename)));
            req.allowScanningByMediaScanner();
            req.setVisibleInDownloadsUi(true);
            req.setTitle(AppUtils.getAppName());
            req.setDescription(filename + "下载");
            req.setMimeType(URLConnection.guessContentTypeFromName(ext));
            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            final DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
            downloadManager.enqueue(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class DownloadCompleteReceiver extends BroadcastReceiver {

        /**
         * Counts downloads in any unfinished state; only when the count is zero does it stop the
         * service, which also unregisters this receiver through onDestroy.
         */
        private void stopIfNoDownloads(Context context) {

            DownloadManager.Query query =
                    new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
            DownloadManager dm = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
            Cursor cursor = dm.query(query);
            if (cursor != null && cursor.getCount() <= 0) {
                context.stopService(new Intent(context, DownloadService.class));
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing id yields -1, which matches no row, so such a broadcast only leads to the
            // stop check below.
            long concurrentDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(concurrentDownloadId);
            Cursor cursor = null;
            try {
                DownloadManager dm = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
                cursor = dm.query(query);
                if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    String path;
                    // From API 24 COLUMN_LOCAL_FILENAME is deprecated, so the path is taken from
                    // the local URI instead.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        Uri downloadFileUri = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                        path = downloadFileUri.getPath();
                    } else {
                        path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    }
                    // Only an "apk" extension, in any case, triggers installation; other completed
                    // files stay where DownloadManager saved them.
                    String ext = path.substring(path.lastIndexOf(".") + 1);
                    if ("apk".equalsIgnoreCase(ext)) {
                        AppUtils.installApk(new File(path));
                    }
                }
            } catch (Exception e) {
                //no-op
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Runs after every completion event, successful or not, so the service ends after the
            // last queued download finishes.
            stopIfNoDownloads(context);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (completeReceiver == null) {
            completeReceiver = new DownloadCompleteReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            registerReceiver(completeReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
            completeReceiver = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String url = intent.getStringExtra(EXTRA_URL);
            if (!TextUtils.isEmpty(url)) {
                enqueueDownload(getApplicationContext(), url);
            }
        }
        // Each start with a non-empty URL queues a new download; intents without one are ignored
        // but still keep the service started until the stop check runs.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
