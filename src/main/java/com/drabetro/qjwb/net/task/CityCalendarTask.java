package com.drabetro.qjwb.net.task;

import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 活动（城市日历）首页：焦点图、公共服务和第一页活动文章
 */
public class CityCalendarTask extends PostRequest {

    public <EntityType> CityCalendarTask(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.ACTIVITY_REFRESH;
    }
}
