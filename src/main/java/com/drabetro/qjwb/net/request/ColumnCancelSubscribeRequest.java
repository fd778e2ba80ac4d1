/*
 * Builds the request that cancels a column subscription. The first argument goes out as columnId
 * to "/column/canclesubscribe", and the callback takes BaseInnerData.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 取消订阅栏目
 */
public class ColumnCancelSubscribeRequest extends PostRequest {

    public ColumnCancelSubscribeRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        addParam("columnId", params[0]);
    }

    @Override
    public String getPath() {
        return "/column/canclesubscribe";
    }
}
