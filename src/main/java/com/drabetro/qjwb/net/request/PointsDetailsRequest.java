/*
 * Fetches points history as a PointsDetailsBean, sending the first argument as lastMinOccurTime;
 * calling with no arguments throws ArrayIndexOutOfBoundsException when params[0] is read.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.domain.PointsDetailsBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

/**
 * 我的积分详情
 */
public class PointsDetailsRequest extends PostRequest {

    public PointsDetailsRequest(DetailedCallback<PointsDetailsBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("lastMinOccurTime", params[0]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.USER_POINTS_DETAIL;
    }
}
