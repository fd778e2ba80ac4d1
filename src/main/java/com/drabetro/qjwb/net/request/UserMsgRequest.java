/*
 * Builds the user message list request for "/user/msg", with a DataOwnMsg callback.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.DataOwnMsg;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 获取用户消息列表
 */
public class UserMsgRequest extends PostRequest {

    public UserMsgRequest(DetailedCallback<DataOwnMsg> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // type is required. minPublishTime is added only when a second argument exists and is
        // non-null, so ("1", null) sends just type.
        addParam("type", params[0]);
        if(params.length>1&&params[1]!=null)
            addParam("minPublishTime", params[1]);
    }

    @Override
    public String getPath() {
        return "/user/msg";
    }
}
