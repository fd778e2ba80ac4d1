/*
 * Builds the request that sends a verification code for phone binding to "/user/phone/sendcode".
 * The first argument is phoneNumber, and the callback receives a SendcodeBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.SendcodeBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 绑定手机发送验证码
 */
public class PhoneSendCodeRequest extends PostRequest {
    public PhoneSendCodeRequest(DetailedCallback<SendcodeBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        addParam("phoneNumber", params[0]);
    }

    @Override
    public String getPath() {
        return "/user/phone/sendcode";
    }
}
