/*
 * POST request for the welfare list at /welfare/list.
 */
package com.miravik.zj24h.api.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 惠生活列表
 */
public class WelfareRequest extends PostRequest {

    public <EntityType> WelfareRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument: a call with none throws ArrayIndexOutOfBoundsException. The
        // first argument becomes lastMinSortNum.
        addParam("lastMinSortNum", params[0]);
    }

    @Override
    public String getPath() {
        return "/welfare/list";
    }
}
