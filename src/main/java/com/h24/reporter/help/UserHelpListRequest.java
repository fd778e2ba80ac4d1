/*
 * Fetches a given user's help list, always sending a user id and a flag, and adding an update-time
 * cursor when a third argument is given.
 */
package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class UserHelpListRequest extends PostRequest {

    public <T> UserHelpListRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("userId", params[0]);
        addParam("flag", params[1]);
        if (params != null && params.length > 2) {
            addParam("lastMinUpdateAt", params[2]);
        }
    }

    @Override
    public String getPath() {
        return "/forum/help/userhelplist";
    }
}
