/*
 * Builds the phone binding request for "/user/phone/bind", with a BindPhoneBean callback.
 */
package com.drabetro.qjwb.net.request;

import com.miravik.zj24h.domain.BindPhoneBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 绑定手机
 */
public class PhoneBindRequest extends PostRequest {
    public PhoneBindRequest(DetailedCallback<BindPhoneBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Both positions are required: params[0] is phoneNumber and params[1] is validateCode, and
        // fewer than two arguments throws ArrayIndexOutOfBoundsException.
        addParam("phoneNumber", params[0]);
        addParam("validateCode", params[1]);
    }

    @Override
    public String getPath() {
        return "/user/phone/bind";
    }
}
