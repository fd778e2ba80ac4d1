/*
 * A parameterless POST request for the count of unread messages, answered as an UnReadMsgNumBean.
 */
package com.drabetro.qjwb.net.request;

import com.miravik.zj24h.domain.UnReadMsgNumBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 未读消息数
 */
public class UnreadMsgNumRequest extends PostRequest {

    public UnreadMsgNumRequest(DetailedCallback<UnReadMsgNumBean> callback) {
        super(callback);
    }

    /**
     * Sends no parameters; any values passed to buildParams are ignored.
     */
    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.UNREAD_MSG_NUM;
    }
}
