/*
 * Posts a follow action for an id to the literal /user/followed path; flag and type are optional
 * extras, added only when a second or third argument is given.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.h24.common.request.PostRequest;

/**
 * 关注
 */
public class FollowedUsersRequest extends PostRequest {
    public <T> FollowedUsersRequest(DetailedCallback<T> callback) {
        super(callback);
    }
    @Override
    public void buildParams(Object... params) {
        addParam("id", params[0]);

        if (params.length > 1){
            addParam("flag", params[1]);
        }

        if (params.length > 2){
            addParam("type", params[2]);
        }
    }

    @Override
    public String getPath() {
        return "/user/followed";
    }
}
