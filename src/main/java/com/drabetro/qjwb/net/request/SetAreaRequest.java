/*
 * Builds the request that sets the user's area at "/user/setarea". The first argument goes out as
 * area, and the callback takes BaseInnerData.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 设置地址
 */
public class SetAreaRequest extends PostRequest {

    public SetAreaRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        addParam("area", params[0]);
    }

    @Override
    public String getPath() {
        return "/user/setarea";
    }
}
