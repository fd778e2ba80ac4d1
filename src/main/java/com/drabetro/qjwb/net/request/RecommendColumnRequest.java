/*
 * Fetches the guide page's recommended columns with a GET that adds no parameters, returning a
 * PreferenceListBean through the callback.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.domain.PreferenceListBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.GetRequest;

/**
 * 推荐栏目
 */
public class RecommendColumnRequest extends GetRequest {

    public RecommendColumnRequest(DetailedCallback<PreferenceListBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
    }


    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.GUIDEPAGE_RECOMMEND_COLUMN;
    }
}
