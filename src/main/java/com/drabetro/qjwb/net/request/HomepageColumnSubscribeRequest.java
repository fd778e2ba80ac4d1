/*
 * Saves the home-page column subscription by posting the first argument as columns; whatever value
 * the caller passes goes straight to addParam unchanged.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;

/**
 * 首页栏目订阅
 */
public class HomepageColumnSubscribeRequest extends PostRequest {

    public HomepageColumnSubscribeRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("columns",params[0]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.HOMEPAGE_COLUMN_SUBSCRIPTION;
    }
}
