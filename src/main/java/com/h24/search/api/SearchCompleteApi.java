package com.h24.search.api;

import com.h24.common.request.GetRequest;

import network.callback.DetailedCallback;

public class SearchCompleteApi extends GetRequest {
    public <EntityType> SearchCompleteApi(DetailedCallback<EntityType> detailedCallback) {
        super(detailedCallback);
    }

    @Override
    public void addRequestParams(Object... objects) {
        put("keywords", objects[0]);
        put("type", objects[1]);
    }

    @Override
    public String getUrl() {
        return "/news/search/complete";
    }
}
