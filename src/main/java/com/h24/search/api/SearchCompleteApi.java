/*
 * Builds the GET request to the news search completion endpoint, sending the first two arguments
 * as the keywords and type query parameters.
 */
package com.h24.search.api;

import com.h24.common.request.GetRequest;

import network.callback.DetailedCallback;

public class SearchCompleteApi extends GetRequest {
    public <EntityType> SearchCompleteApi(DetailedCallback<EntityType> detailedCallback) {
        super(detailedCallback);
    }

    @Override
    public void buildParams(Object... objects) {
        // Callers must pass at least two arguments, because both indexes are read without a length
        // check.
        addParam("keywords", objects[0]);
        addParam("type", objects[1]);
    }

    @Override
    public String getPath() {
        return "/news/search/complete";
    }
}
