/*
 * Builds the splash page list request for "/homepage/pagelist", with a SplashBean callback. The
 * caller passes both full-screen and half-screen dimensions.
 */
package com.drabetro.qjwb.net.request;

import com.miravik.zj24h.domain.SplashBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 获取闪屏页列表
 */
public class HomepagePageListRequest extends PostRequest {

    public HomepagePageListRequest(DetailedCallback<SplashBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Four arguments are required in this order: full width, full height, half width, half
        // height. For example (1080, 1920, 1080, 1440) maps directly onto those keys.
        addParam("fullScreenWidth", params[0]);
        addParam("fullScreenHeight", params[1]);
        addParam("halfScreenWidth", params[2]);
        addParam("halfScreenHeight", params[3]);
    }

    @Override
    public String getPath() {
        return "/homepage/pagelist";
    }
}
