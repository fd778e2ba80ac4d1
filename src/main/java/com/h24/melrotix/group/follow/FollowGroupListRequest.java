/*
 * Requests one page of followed groups from /help/group/followlist, optionally after a cursor.
 */
package com.h24.melrotix.group.follow;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

public class FollowGroupListRequest extends PostRequest {

    public <EntityType> FollowGroupListRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... objs) {
        // With no arguments, page one is requested; any first argument, even null, is sent as
        // lastSortNum.
        if (objs != null && objs.length > 0) {
            addParam("lastSortNum", objs[0]);
        }
    }

    @Override
    public String getPath() {
        return "/help/group/followlist";
    }
}
