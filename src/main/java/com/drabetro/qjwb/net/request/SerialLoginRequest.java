/*
 * Builds the login check request for "/user/serialLogin". It sends no parameters, and the callback
 * takes BaseInnerData.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 检测登陆接口
 */
public class SerialLoginRequest extends PostRequest {

    public SerialLoginRequest(DetailedCallback<BaseInnerData> callback) {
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
        return "/user/serialLogin";
    }
}
