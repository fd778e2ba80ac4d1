/*
 * Builds the chat initialisation request for "/chat/init". It sends no parameters of its own, and
 * the callback receives a MicroChatBean.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.request.PostRequest;
import com.h24.ice.bean.MicroChatBean;
import network.callback.DetailedCallback;

/**
 * @Description: 聊天初始化
 */
public class ChatInitRequest extends PostRequest {

    public ChatInitRequest(DetailedCallback<MicroChatBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return "/chat/init";
    }
}
