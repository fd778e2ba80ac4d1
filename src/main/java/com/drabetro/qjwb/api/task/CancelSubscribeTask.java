package com.drabetro.qjwb.api.task;

import com.drabetro.qjwb.net.request.ColumnCancelSubscribeRequest;
import com.h24.common.bean.BaseInnerData;

import network.callback.DetailedCallback;

/**
 * 取消栏目订阅，即 {@link ColumnCancelSubscribeRequest}
 */
public class CancelSubscribeTask extends ColumnCancelSubscribeRequest {

    public CancelSubscribeTask(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }
}
