package com.welveria.download.request;

import com.welveria.download.callback.DownloadCallback;

/**
 * One file to download: its URL, the folder to save it in, and who hears the result. Built with
 * DownloadRequestBuilder.
 */
public class DownloadRequest {
    private final String url;
    private final String savePath;
    private final DownloadCallback callback;

    public DownloadRequest(String url, String savePath, DownloadCallback callback) {
        this.url = url;
        this.savePath = savePath;
        this.callback = callback;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public DownloadCallback getCallback() {
        return callback;
    }
}
