/*
 * Collects url, folder and callback through chained setters and passes them unchanged to
 * DownloadRequest; nothing is checked here, and BgDownloader.download drops a request whose url or
 * folder is empty.
 */
package com.welveria.download.request.builder;

import com.welveria.download.callback.DownloadCallback;
import com.welveria.download.request.DownloadRequest;

public class DownloadRequestBuilder {
    private String url;
    private String savePath;
    private DownloadCallback callback;

    public DownloadRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * The folder the file is saved in.
     */
    public DownloadRequestBuilder savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequestBuilder callback(DownloadCallback callback) {
        this.callback = callback;
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, savePath, callback);
    }
}
