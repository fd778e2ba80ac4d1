package com.welveria.download.callback;

/**
 * Hears a finished background download, on the main thread.
 */
public interface DownloadCallback {

    /**
     * @param localPath the absolute path of the saved file
     */
    void onSuccess(String localPath);
}
