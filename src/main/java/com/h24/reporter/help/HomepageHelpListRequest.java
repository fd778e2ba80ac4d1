package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HomepageHelpListRequest extends PostRequest {

    public <T> HomepageHelpListRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void fillParams(Object... params) {
        // This list pages by update time, lastMinUpdateAt, unlike the create-time cursor of the
        // onlookers and my-help lists.
        if (params != null && params.length != 0) {
            put("lastMinUpdateAt", params[0]);
        }
    }

    @Override
    public String getApiPath() {
        return "/forum/help/homepage/helplist";
    }
}
