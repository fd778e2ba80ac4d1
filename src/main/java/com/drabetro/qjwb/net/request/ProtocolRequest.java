/*
 * Builds the user agreement request for "/user/protocol". It sends no parameters, and its callback
 * is typed to String.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description:用户协议
 */
public class ProtocolRequest extends PostRequest {

    public ProtocolRequest(DetailedCallback<String> callback) {
        super(callback);
    }

    /**
     * Arguments are ignored.
     */
    @Override
    public void buildParams(Object... params) {

    }

    @Override
    public String getPath() {
        return "/user/protocol";
    }
}
