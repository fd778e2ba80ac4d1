/*
 * Builds the request that marks one message as read. The first argument is sent as id to
 * "/msg/read", and the callback takes BaseInnerData.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 标记某条消息为已读
 */
public class MsgReadRequest extends PostRequest {

    public MsgReadRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        addParam("id", params[0]);
    }

    @Override
    public String getPath() {
        return "/msg/read";
    }
}
