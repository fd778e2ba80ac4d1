/*
 * Builds the login validation request for "/user/woavalidate", with a ZBLoginBean callback. It
 * combines a caller-supplied sessionId with a value read from the UserBiz singleton.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.ZBLoginBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description:登录校验后台
 */
public class WoaValidateRequest extends PostRequest {

    public WoaValidateRequest(DetailedCallback<ZBLoginBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("sessionId",params[0]);

        // The value sent under clientId comes from UserBiz.getInstance().getInviteCode() at build
        // time, not from the caller's arguments.
        addParam("clientId", UserBiz.getInstance().getInviteCode());
    }

    @Override
    public String getPath() {
        return"/user/woavalidate";
    }

}
