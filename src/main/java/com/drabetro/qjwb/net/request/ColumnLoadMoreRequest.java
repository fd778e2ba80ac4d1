/*
 * Builds the column load-more request for "/column/loadmore", with a ColumnDetailBean callback.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.ColumnDetailBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 栏目加载更多
 */
public class ColumnLoadMoreRequest extends PostRequest {

    public ColumnLoadMoreRequest(DetailedCallback<ColumnDetailBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Order matters: params[0] is lastMinPublishTime and params[1] is columnId. Fewer than two
        // arguments throws ArrayIndexOutOfBoundsException.
        addParam("lastMinPublishTime", params[0]);
        addParam("columnId", params[1]);
    }

    @Override
    public String getPath() {
        return "/column/loadmore";
    }
}
