/*
 * Runs before each API call. With a session, or for a path ending in "/user/init", it returns
 * false and the call goes ahead. Otherwise it hands the call to GuestSessionRequest.requestSession
 * and returns true to show it took the call over.
 */
package com.h24.common.request.config;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.net.request.GuestSessionRequest;
import com.core.network.api.ApiCall;
import com.core.network.api.ApiInterceptor;

public class LoginCheckInterceptor implements ApiInterceptor {

    @Override
    public boolean intercept(@NonNull ApiCall request) {

        //目前默认未登陆的用户只访问下面接口
        String url = request.getPath();
        if (UserBiz.getInstance().hasSession() || (url != null && url.endsWith("/user/init"))) {
            return false;
        }
        GuestSessionRequest.requestSession(request);
        return true;
    }
}
