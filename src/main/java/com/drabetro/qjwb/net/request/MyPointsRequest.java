/*
 * Fetches the user's points summary as a PointsBean by posting to the points path with no
 * parameters; arguments given to buildParams are ignored.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.domain.PointsBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

/**
 * 我的积分接口
 */
public class MyPointsRequest extends PostRequest {
    public MyPointsRequest(DetailedCallback<PointsBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {

    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.USER_POINTS;
    }
}
