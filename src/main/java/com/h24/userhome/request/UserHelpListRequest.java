/*
 * Posts to /help/userhelplist with userId and flag from the first two arguments, adding
 * lastMinUpdateAt as a paging cursor only when a third argument is given; fewer than two arguments
 * throw.
 */
package com.h24.userhome.request;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class UserHelpListRequest extends PostRequest {
    public <T> UserHelpListRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... args) {
        addParam("userId", args[0]);
        addParam("flag", args[1]);
        if (args.length > 2) {
            addParam("lastMinUpdateAt", args[2]);
        }
    }

    @Override
    public String getPath() {
        return "/help/userhelplist";
    }

}
