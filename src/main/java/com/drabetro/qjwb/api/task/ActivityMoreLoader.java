package com.drabetro.qjwb.api.task;

import com.drabetro.qjwb.domain.TabActivityMoreBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 活动加载更多（与 ActivityLoadMoreRequest 同一接口，结果解析为 TabActivityMoreBean）
 */
public class ActivityMoreLoader extends PostRequest {

    public ActivityMoreLoader(DetailedCallback<TabActivityMoreBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("lastMinPublishTime", params[0]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.ACTIVITY_LOAD_MORE;
    }
}
