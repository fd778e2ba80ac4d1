/*
 * Builds the request that subscribes to several columns at once. The first argument is sent
 * unchanged as columnIds to "/column/batchsubscribe", and the callback takes BaseInnerData.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 批量订阅栏目
 */
public class ColumnBatchSubscribeRequest extends PostRequest {

    public ColumnBatchSubscribeRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; the caller decides how multiple ids are combined into this
        // single value.
        addParam("columnIds", params[0]);
    }

    @Override
    public String getPath() {
        return "/column/batchsubscribe";
    }
}
