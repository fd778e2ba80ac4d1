/*
 * Posts to /user/chose with three positional values taken in order from params: selectedId,
 * unSelectedId and sessionId. The array therefore needs at least three elements.
 */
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


    @Override
    public void buildParams(Object... params) {
        addParam("selectedId", params[0]);
        addParam("unSelectedId", params[1]);

        addParam("sessionId", params[2]);


    }


    @Override
    public String getPath() {
        return "/user/chose";
    }
}
