/*
 * A parameterless POST request for the columns the user subscribes to, answered as a
 * MySubscriptionBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.MySubscriptionBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 我的订阅栏目列表
 */
public class MySubscriptionRequest extends PostRequest {

    public MySubscriptionRequest(DetailedCallback<MySubscriptionBean> callback) {
        super(callback);
    }

    /**
     * Sends no parameters; any values passed to buildParams are ignored.
     */
    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.USER_SUBSCRIBED;
    }
}
