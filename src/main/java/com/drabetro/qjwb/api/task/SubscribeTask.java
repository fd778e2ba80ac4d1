package com.drabetro.qjwb.api.task;

import com.drabetro.qjwb.net.request.ColumnSubscribeRequest;
import com.h24.common.bean.BaseInnerData;

import network.callback.DetailedCallback;

/**
 * 订阅栏目，即 {@link ColumnSubscribeRequest}
 */
public class SubscribeTask extends ColumnSubscribeRequest {

    public SubscribeTask(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }
}
