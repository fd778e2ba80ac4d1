package com.h24.common.request.config;

import androidx.annotation.g0;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.net.request.GuestSessionRequest;
import com.core.network.api.ApiRequest;
import com.core.network.api.RequestInterceptor;

public class LoginCheckInterceptor implements RequestInterceptor {

    @Override
    public boolean intercept(@g0 ApiRequest request) {

        //目前默认未登陆的用户只访问下面接口
        String url = request.getUrl();
        // A request passes when a session exists or its URL ends with "/user/init"; anything else
        // needs a guest session first.
        if (UserBiz.getInstance().hasSession() || (url != null && url.endsWith("/user/init"))) {
            return false;
        }
        // Returning true means the request is taken over here and handed to GuestSessionRequest.
        GuestSessionRequest.requestSession(request);
        return true;
    }
}
