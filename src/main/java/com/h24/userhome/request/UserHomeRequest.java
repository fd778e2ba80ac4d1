/*
 * Posts to /user/homepage with userId and flag from the first two arguments, both required, and
 * delivers a UserHomeBean to the typed callback.
 */
package com.h24.userhome.request;

import com.h24.common.request.PostRequest;
import com.h24.userhome.bean.UserHomeBean;
import network.callback.DetailedCallback;

public class UserHomeRequest extends PostRequest {
    public UserHomeRequest(DetailedCallback<UserHomeBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... args) {
        addParam("userId", args[0]);
        addParam("flag", args[1]);
    }

    @Override
    public String getPath() {
        return "/user/homepage";
    }

}
