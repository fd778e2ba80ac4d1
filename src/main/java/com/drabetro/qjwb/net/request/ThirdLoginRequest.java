/*
 * Builds the third-party login request for "/user/thirdlogin", with a ZBLoginBean callback. It
 * takes four required arguments and two optional ones.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.ZBLoginBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 第三方登陆请求
 */
public class ThirdLoginRequest extends PostRequest {

    public ThirdLoginRequest(DetailedCallback<ZBLoginBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // The first four positions are mandatory in this order: unionId, authUid, authType, code.
        addParam("unionId", params[0]);
        addParam("authUid", params[1]);
        addParam("authType", params[2]);
        addParam("code", params[3]);

        // The optional values nest by position. Five arguments add userNickName, and six also add
        // iconUrl, so an icon cannot be sent without a nickname slot; null can fill that slot.
        if(params.length > 4) {
            addParam("userNickName", params[4]);

            if(params.length > 5) {
                addParam("iconUrl", params[5]);
            }
        }
    }

    @Override
    public String getPath() {
        return "/user/thirdlogin";
    }
}
