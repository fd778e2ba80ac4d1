package com.drabetro.qjwb.api.task;

import com.drabetro.qjwb.domain.UserInfoBean;

import network.callback.DetailedCallback;

/**
 * 用户信息，即 {@link com.h24.me.relation.UserInfoRequest}
 */
public class UserInfoRequest extends com.h24.me.relation.UserInfoRequest {

    public UserInfoRequest(DetailedCallback<UserInfoBean> callback) {
        super(callback);
    }
}
