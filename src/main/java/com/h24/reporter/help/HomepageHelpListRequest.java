/*
 * Fetches the homepage help list; with no arguments no parameter is sent, and otherwise the first
 * argument is sent as the lastMinUpdateAt cursor.
 */
package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HomepageHelpListRequest extends PostRequest {

    public <T> HomepageHelpListRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        if (params != null && params.length != 0) {
            addParam("lastMinUpdateAt", params[0]);
        }
    }

    @Override
    public String getPath() {
        return "/forum/help/homepage/helplist";
    }
}
