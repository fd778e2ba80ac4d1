package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class UserHelpListRequest extends PostRequest {

    public <T> UserHelpListRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void fillParams(Object... params) {
        // Expects userId and flag in the first two slots; a third argument, when present, becomes
        // the paging cursor.
        put("userId", params[0]);
        put("flag", params[1]);
        if (params != null && params.length > 2) {
            put("lastMinUpdateAt", params[2]);
        }
    }

    @Override
    public String getApiPath() {
        return "/forum/help/userhelplist";
    }
}
