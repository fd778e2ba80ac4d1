/*
 * A POST request for a focus-image topic and its related columns, sent by the topic's id. The
 * reply reaches the callback as a ThemeBean.
 */
package com.drabetro.qjwb.net.request;

import com.miravik.zj24h.domain.ThemeBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 焦点图专题及其关联栏目
 */
public class FocusImageColumnListRequest extends PostRequest {

    public FocusImageColumnListRequest(DetailedCallback<ThemeBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("id", params[0]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.DISCOVER_FOCUS_IMAGE_RELEVANCE_COLUMN_LIST;
    }
}
