/*
 * A POST request that reports a share of a focus-image topic. It sends the topic id and the
 * channel, and the reply arrives as a ThemeIntegrationBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.ThemeIntegrationBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 焦点图专题分享上报
 */
public class FocusImageShareRequest extends PostRequest {

    public FocusImageShareRequest(DetailedCallback<ThemeIntegrationBean> callback) {
        super(callback);
    }

    /**
     * params must hold at least two values, id first and channel second; fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void buildParams(Object... params) {
        // params[1] is the share channel code, as for an article share.
        addParam("id", params[0]);
        addParam("channel", params[1]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.DISCOVER_FOCUS_IMAGE_SHARE;
    }
}
