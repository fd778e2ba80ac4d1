/*
 * Builds the homepage setting request for "/homepage/set". The first argument goes out as
 * pageType, and the callback takes BaseInnerData.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 主页设置
 */
public class HomepageSetRequest extends PostRequest {

    public HomepageSetRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        addParam("pageType", params[0]);
    }

    @Override
    public String getPath() {
        return "/homepage/set";
    }
}
