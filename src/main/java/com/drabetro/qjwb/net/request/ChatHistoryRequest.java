/*
 * Builds a GET request to "/chat/history" for earlier chat messages, with a MicroChatBean
 * callback. A timestamp of zero and a missing size are both replaced with defaults.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.request.GetRequest;
import com.h24.ice.bean.MicroChatBean;
import network.callback.DetailedCallback;

/**
 * @Description: 上次聊天以前的
 */
public class ChatHistoryRequest extends GetRequest {

    public ChatHistoryRequest(DetailedCallback<MicroChatBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // params[0] must be a Long; it is unboxed to compare with 0. An argument of 0L sends "",
        // and 1700L sends 1700L.
        addParam("serverTimestamp", ((Long)params[0]) == 0? "" : params[0]);
        // A null size falls back to 10, so (0L, null) sends serverTimestamp "" and size 10.
        addParam("size", params[1] == null? 10: params[1]);
    }

    @Override
    public String getPath() {
        return "/chat/history";
    }
}
