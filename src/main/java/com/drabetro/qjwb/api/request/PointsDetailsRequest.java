package com.drabetro.qjwb.api.request;

import com.drabetro.qjwb.domain.PointsDetailsBean;

import network.callback.DetailedCallback;

/**
 * 积分明细，即 {@link com.drabetro.qjwb.net.request.PointsDetailsRequest}
 */
public class PointsDetailsRequest extends com.drabetro.qjwb.net.request.PointsDetailsRequest {

    public PointsDetailsRequest(DetailedCallback<PointsDetailsBean> callback) {
        super(callback);
    }
}
