/*
 * Posts to /user/management and adds no parameters here. The callback passed in goes straight to
 * the PostRequest base constructor.
 */
package com.h24.me.relation;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * @ClassName : UserManagementRequest
 * @PackageName : com.h24.me.relation
 */
public class UserManagementRequest extends PostRequest {


    public <EntityType> UserManagementRequest(DetailedCallback<EntityType> detailedCallback) {
        super(detailedCallback);
    }


    @Override
    public void buildParams(Object... params) {

    }

    @Override
    public String getPath() {
        return "/user/management";
    }
}
