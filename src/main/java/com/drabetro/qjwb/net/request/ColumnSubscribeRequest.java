/*
 * Builds the column subscribe request for "/column/subscribe", with a BaseInnerData callback. It
 * sends columnId plus a type that defaults to 0.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 订阅栏目
 */
public class ColumnSubscribeRequest extends PostRequest {

    public ColumnSubscribeRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("columnId", params[0]);
        // type stays 0 when there is no second argument. The cast needs an Integer: a Long such as
        // 2L, or null, throws inside the try, which is swallowed, so type remains 0.
        int type = 0;
        if(params.length > 1) {
            try {
                type = (int) params[1];
            } catch (Exception e) {}
        }
        addParam("type", type);
    }

    @Override
    public String getPath() {
        return "/column/subscribe";
    }
}
