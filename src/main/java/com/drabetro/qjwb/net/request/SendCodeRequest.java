/*
 * Builds the verification code request for "/user/sendcode". The first argument is sent as
 * phoneNumber, and the callback receives a SendcodeBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.SendcodeBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 发送验证码
 */
public class SendCodeRequest extends PostRequest{

    public SendCodeRequest(DetailedCallback<SendcodeBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        addParam("phoneNumber", params[0]);
    }

    @Override
    public String getPath() {
        return "/user/sendcode";
    }
}
