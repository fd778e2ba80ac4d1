package com.h24.me.relation;

import com.drabetro.qjwb.domain.UserInfoBean;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * @ClassName : UserInfoRequest
 * @PackageName : com.h24.me.relation
 */
public class UserInfoRequest extends PostRequest {


    /**
     * Unlike the sibling requests, the callback type is fixed to UserInfoBean. buildParams adds
     * nothing.
     */
    public UserInfoRequest(DetailedCallback<UserInfoBean> detailedCallback) {
        super(detailedCallback);
    }


    @Override
    public void buildParams(Object... params) {

    }

    @Override
    public String getPath() {
        return "/user/info";
    }
}
