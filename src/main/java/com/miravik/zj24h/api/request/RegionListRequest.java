/*
 * POST request for the list of selectable regions at /region/list; it sends no parameters and
 * ignores any passed to buildParams.
 */
package com.miravik.zj24h.api.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 可选城市（地区）列表
 */
public class RegionListRequest extends PostRequest {

    public <EntityType> RegionListRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return "/region/list";
    }
}
