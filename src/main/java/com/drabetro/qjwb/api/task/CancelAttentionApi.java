package com.drabetro.qjwb.api.task;

import com.drabetro.qjwb.net.request.CancelFollowReporterRequest;
import com.h24.common.bean.BaseInnerData;

import network.callback.DetailedCallback;

/**
 * 取消关注记者，即 {@link CancelFollowReporterRequest}
 */
public class CancelAttentionApi extends CancelFollowReporterRequest {

    public CancelAttentionApi(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }
}
