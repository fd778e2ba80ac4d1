/*
 * POST request to /daily/report that sends no parameters; buildParams ignores whatever it is
 * given.
 */
package com.miravik.zj24h.net.task;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 24小时日报
 */
public class Last24hRequest extends PostRequest {

    public <EntityType> Last24hRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return "/daily/report";
    }
}
