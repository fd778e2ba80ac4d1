package com.drabetro.qjwb.api.request;

import com.drabetro.qjwb.domain.MyMsgBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 我的消息列表，按消息类型取（与 UserMsgRequest 同一接口，结果解析为 MyMsgBean）
 */
public class MyMsgRequest extends PostRequest {

    public MyMsgRequest(DetailedCallback<MyMsgBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("type", params[0]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.USER_MSG;
    }
}
