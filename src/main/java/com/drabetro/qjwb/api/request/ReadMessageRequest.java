package com.drabetro.qjwb.api.request;

import com.drabetro.qjwb.net.request.MsgReadRequest;
import com.h24.common.bean.BaseInnerData;

import network.callback.DetailedCallback;

/**
 * 消息设为已读，即 {@link MsgReadRequest}
 */
public class ReadMessageRequest extends MsgReadRequest {

    public ReadMessageRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }
}
