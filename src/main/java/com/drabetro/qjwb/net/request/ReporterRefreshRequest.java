/*
 * Builds the reporter refresh request for "/reporter/refresh", with a ReporterRefreshBean
 * callback.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.ReporterRefreshBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 请求刷新记者更多
 */
public class ReporterRefreshRequest extends PostRequest {

    public ReporterRefreshRequest(DetailedCallback<ReporterRefreshBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Order matters: params[0] is reporterId and params[1] is lastRefreshTime. This is the
        // reverse of the column refresh request, which puts the time first.
        addParam("reporterId", params[0]);
        addParam("lastRefreshTime", params[1]);
    }

    @Override
    public String getPath() {
        return "/reporter/refresh";
    }
}
