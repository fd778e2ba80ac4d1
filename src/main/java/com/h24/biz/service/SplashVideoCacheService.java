/*
 * Downloads the video whose address arrives in the intent's "data" extra into the splash video
 * directory. On success, it stores the local file path in preferences, using that address as the
 * key. As an IntentService, it runs onHandleIntent on a worker thread, one intent at a time.
 * downloadVideo only hands the request to the shared background downloader, so the preference
 * write happens later, in the success callback.
 */
package com.h24.biz.service;

import android.app.IntentService;
import android.content.Intent;
import androidx.annotation.Nullable;

import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.AppDirs;
import com.welveria.download.BgDownloader;
import com.welveria.download.callback.DownloadCallback;
import com.welveria.download.request.DownloadRequest;
import com.welveria.download.request.builder.DownloadRequestBuilder;

/**
 * 下载开屏视频到本地缓存，并以视频地址为键保存本地路径。
 */
public class SplashVideoCacheService extends IntentService {

    /**
     * Kept in a field; each download captures its value as the preference key when the request is made.
     */
    private String videoUrl;

    public SplashVideoCacheService() {
        super(SplashVideoCacheService.class.getName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Intents without the extra are ignored; an extra that is present but null still reaches
        // downloadVideo.
        if (intent != null && intent.hasExtra("data")) {
            videoUrl = intent.getStringExtra("data");
            downloadVideo();
        }
    }

    private void downloadVideo() {
        BgDownloader downloader = BgDownloader.getInstance();
        // Copied into a final local so the callback keys the preference by this request's address,
        // even if a later intent overwrites videoUrl before the download finishes.
        final String url = videoUrl;
        DownloadRequest request = new DownloadRequestBuilder()
                .url(videoUrl)
                .savePath(AppDirs.getSplashVideoDir())
                .callback(new DownloadCallback() {
                    @Override
                    public void onSuccess(String localPath) {
                        PreferencesHelper.getInstance()
                                .putValue(url, localPath)
                                .apply();
                    }
                })
                .build();
        downloader.download(request);
    }
}
