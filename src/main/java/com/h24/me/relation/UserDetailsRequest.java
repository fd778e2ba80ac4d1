/*
 * Posts to /user/details, mapping four positional params in order to authType, authUid, authToken
 * and sessionId. Passing fewer than four values makes buildParams throw an
 * ArrayIndexOutOfBoundsException.
 */
package com.h24.me.relation;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * URL：/user/details
 */
public class UserDetailsRequest extends PostRequest {


    public <EntityType> UserDetailsRequest(DetailedCallback<EntityType> detailedCallback) {
        super(detailedCallback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("authType", params[0]);
        addParam("authUid", params[1]);
        addParam("authToken", params[2]);
        //sessionId
        addParam("sessionId", params[3]);
    }


    @Override
    public String getPath() {
        return "/user/details";
    }
}
