/*
 * Builds the request for column share data at "/column/share". It sends no parameters, and the
 * callback receives a ColumnShareBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.ColumnShareBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 获取频道分享数据
 */
public class ColumnShareRequest extends PostRequest {

    public ColumnShareRequest(DetailedCallback<ColumnShareBean> callback) {
        super(callback);
    }

    /**
     * Any arguments passed in are ignored.
     */
    @Override
    public void buildParams(Object... params) {

    }

    @Override
    public String getPath() {
        return "/column/share";
    }
}
