/*
 * Builds a download call of the DOWNLOAD api type: the given URL is returned as the request path,
 * and the target file path is passed to the base request.
 */
package com.h24.common.request;

import com.core.network.api.ApiType;

import app.network.request.BaseRequest;
import network.callback.DetailedCallback;

/**
 * 下载文件请求
 */
public class DownloadRequest extends BaseRequest {

    private String url;

    public <T> DownloadRequest(String url, String filePath, DetailedCallback<T> callback) {
        super(callback, ApiType.DOWNLOAD);
        this.url = url;
        setFilePath(filePath);
    }

    /**
     * Empty: a download takes no parameters.
     */
    @Override
    public void buildParams(Object... objects) {
    }

    @Override
    public String getPath() {
        // The whole URL is the path; a value starting with "/" would still get the base URL added
        // by the URL resolver.
        return url;
    }
}
