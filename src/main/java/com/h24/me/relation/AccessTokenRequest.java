/*
 * Posts to /user/accessToken with one parameter. The first element of params is sent as sessionId,
 * so callers must pass at least one value.
 */
package com.h24.me.relation;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * URL：/user/accessToken
 */
public class AccessTokenRequest extends PostRequest {


    public <EntityType> AccessTokenRequest(DetailedCallback<EntityType> detailedCallback) {
        super(detailedCallback);
    }


    @Override
    public void buildParams(Object... params) {
        //sessionId
        addParam("sessionId", params[0]);
    }


    @Override
    public String getPath() {
        return "/user/accessToken";
    }
}
