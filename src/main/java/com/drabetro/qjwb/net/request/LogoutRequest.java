/*
 * Builds the logout request for "/user/logout". It sends no parameters, and the callback receives
 * a LogoutBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.LogoutBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 注销用户登陆请求
 */
public class LogoutRequest extends PostRequest {


    public LogoutRequest(DetailedCallback<LogoutBean> callback) {
        super(callback);
    }

    /**
     * Arguments are ignored.
     */
    @Override
    public void buildParams(Object... params) {

    }

    @Override
    public String getPath() {
        return "/user/logout";
    }
}
