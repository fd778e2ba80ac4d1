package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class MyHelpListRequest extends PostRequest {

    public <T> MyHelpListRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void fillParams(Object... params) {
        // Paging here uses a creation-time cursor; with no arguments, or a null array, none is
        // sent.
        if (params != null && params.length != 0) {
            put("lastMinCreateAt", params[0]);
        }
    }

    @Override
    public String getApiPath() {
        return "/forum/help/myhelplist";
    }
}
