/*
 * Fetches the list at the onlookers help-list path, paging by creation time; the first argument,
 * if any, becomes lastMinCreateAt, and none sends no parameters.
 */
package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class OnlookersHelpListRequest extends PostRequest {

    public <T> OnlookersHelpListRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        if (params != null && params.length != 0) {
            addParam("lastMinCreateAt", params[0]);
        }
    }

    @Override
    public String getPath() {
        return "/forum/help/onlookers/helplist";
    }
}
