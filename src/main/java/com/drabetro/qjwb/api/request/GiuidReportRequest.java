package com.drabetro.qjwb.api.request;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 上报个推 GInsight 生成的 giuid
 */
public class GiuidReportRequest extends PostRequest {

    public GiuidReportRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // params[0] is the user id (0 for a guest) and params[1] the giuid, which may be null.
        addParam("userId", params[0]);
        addParam("giuid", params[1]);
    }

    @Override
    public String getPath() {
        return "/giuid/report";
    }
}
