/*
 * Requests a reporter's help detail list, sending the reporter id and, when given, an update-time
 * cursor.
 */
package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpDetailListRequest extends PostRequest {

    public <T> HelpDetailListRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("reporterId", params[0]);
        // A second argument, if present, is sent as lastMinUpdateAt.
        if (params != null && params.length > 1) {
            addParam("lastMinUpdateAt", params[1]);
        }
    }

    @Override
    public String getPath() {
        return "/forum/help/detaillist";
    }
}
