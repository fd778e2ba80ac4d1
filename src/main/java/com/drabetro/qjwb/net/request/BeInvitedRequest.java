/*
 * Builds the request that submits an invite code to "/user/beinvited". The generic constructor
 * accepts a callback of any entity type.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 输入邀请码
 */
public class BeInvitedRequest extends PostRequest {

    public <EntityType> BeInvitedRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument, which is sent unchanged as inviteCode.
        addParam("inviteCode", params[0]);
    }

    @Override
    public String getPath() {
        return "/user/beinvited";
    }
}
