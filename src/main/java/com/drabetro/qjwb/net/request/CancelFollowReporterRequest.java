/*
 * Builds the request that stops following a reporter. The first argument is sent as reporterId to
 * "/reporter/cancelfollowed", and the callback takes BaseInnerData.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 取消关注记者
 */
public class CancelFollowReporterRequest extends PostRequest {

    public CancelFollowReporterRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        addParam("reporterId", params[0]);
    }

    @Override
    public String getPath() {
        return "/reporter/cancelfollowed";
    }

}
