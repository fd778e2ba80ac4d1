/*
 * Fetches the points explanation as a PointsDescriptionBean; it always sends os=Android and
 * ignores any arguments passed to buildParams.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.domain.PointsDescriptionBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

/**
 * 积分说明
 */
public class PointsDescriptionRequest extends PostRequest {
    public PointsDescriptionRequest(DetailedCallback<PointsDescriptionBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("os", "Android");
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.POINTS_DESCRIPTION;
    }
}
