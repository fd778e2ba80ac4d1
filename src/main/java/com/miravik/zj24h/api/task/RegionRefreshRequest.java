/*
 * POST request to /region/news/refresh; buildParams ignores its arguments, so the request itself
 * adds nothing that picks the region.
 */
package com.miravik.zj24h.api.task;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 本地新闻刷新，城市取用户已设置的地区（/user/setarea）
 */
public class RegionRefreshRequest extends PostRequest {

    public <EntityType> RegionRefreshRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return "/region/news/refresh";
    }
}
