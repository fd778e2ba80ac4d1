/*
 * Builds the column refresh request for "/column/refresh", with a ColumnDetailBean callback.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.ColumnDetailBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 栏目刷新
 */
public class ColumnRefreshRequest extends PostRequest {

    public ColumnRefreshRequest(DetailedCallback<ColumnDetailBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Order matters: params[0] is lastRefreshTime and params[1] is columnId. Swapping them
        // sends each value under the wrong key.
        addParam("lastRefreshTime", params[0]);
        addParam("columnId", params[1]);
    }

    @Override
    public String getPath() {
        return "/column/refresh";
    }
}
