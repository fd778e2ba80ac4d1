/*
 * Requests a list of help groups, with a fixed page size of ten and an optional sort-number
 * cursor.
 */
package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class GroupListRequest extends PostRequest {

    public <T> GroupListRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        if (params != null && params.length != 0) {
            addParam("lastSortNum", params[0]);
        }
        // The page size is sent as ten whether or not a cursor was passed.
        addParam("pageSize", 10);
    }

    @Override
    public String getPath() {
        return "/forum/help/group/list";
    }
}
