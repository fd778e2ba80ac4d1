/*
 * Posts the reporter id from the first argument to the reporter-follow path; the constructor is
 * generic, so the caller picks the reply type.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

/**
 * 添加（取消）关注
 */
public class FollowReporterRequest extends PostRequest {
    public <T> FollowReporterRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("reporterId", params[0]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.REPORTER_FOLLOWED;
    }
}
