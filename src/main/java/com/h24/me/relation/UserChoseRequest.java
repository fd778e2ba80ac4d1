package com.h24.me.relation;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * URL：/user/chose
 */
public class UserChoseRequest extends PostRequest {
    public <EntityType> UserChoseRequest(DetailedCallback<EntityType> detailedCallback) {
        super(detailedCallback);
    }


    /**
     * Arguments are positional: selectedId, unSelectedId, sessionId. Fewer than three throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void putParams(Object... params) {
        putParam("selectedId", params[0]);
        putParam("unSelectedId", params[1]);

        putParam("sessionId", params[2]);


    }


    @Override
    public String getUrl() {
        return "/user/chose";
    }
}
