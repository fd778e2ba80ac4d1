/*
 * Fetches the help list at the myhelplist path; a null or empty argument list sends no parameters,
 * and otherwise the first argument becomes the lastMinCreateAt cursor.
 */
package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class MyHelpListRequest extends PostRequest {

    public <T> MyHelpListRequest(DetailedCallback<T> callback) {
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
        return "/forum/help/myhelplist";
    }
}
