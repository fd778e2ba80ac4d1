package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class GroupListRequest extends PostRequest {

    public <T> GroupListRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void fillParams(Object... params) {
        if (params != null && params.length != 0) {
            put("lastSortNum", params[0]);
        }
        // Page size is fixed at 10 and sent on every page, with or without the lastSortNum cursor.
        put("pageSize", 10);
    }

    @Override
    public String getApiPath() {
        return "/forum/help/group/list";
    }
}
