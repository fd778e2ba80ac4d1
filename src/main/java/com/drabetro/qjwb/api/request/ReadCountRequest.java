package com.drabetro.qjwb.api.request;

import com.drabetro.qjwb.net.request.ArticlePvUvRequest;
import com.h24.common.bean.BaseInnerData;

import network.callback.DetailedCallback;

/**
 * 文章阅读计数上报，即 {@link ArticlePvUvRequest}
 */
public class ReadCountRequest extends ArticlePvUvRequest {

    public ReadCountRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }
}
