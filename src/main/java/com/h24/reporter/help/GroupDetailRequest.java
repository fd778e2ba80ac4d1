/*
 * Posts a group id and an ordering to the group detail path, with an optional update-time cursor
 * for paging.
 */
package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class GroupDetailRequest extends PostRequest {

    public <EntityType> GroupDetailRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // With no arguments, no parameters are added at all.
        if (params == null || params.length == 0) return;
        addParam("groupId", params[0]);
        addParam("orderBy", params[1]);
        // Only a third argument adds the cursor.
        if (params.length >= 3) {
            addParam("lastMinUpdateAt", params[2]);
        }
    }

    @Override
    public String getPath() {
        return "/forum/help/group/detail";
    }
}
