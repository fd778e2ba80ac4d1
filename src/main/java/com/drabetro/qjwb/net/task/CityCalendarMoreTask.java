package com.drabetro.qjwb.net.task;

import com.drabetro.qjwb.domain.TabCityCalendarMoreBean;
import com.drabetro.qjwb.net.request.ActivityLoadMoreRequest;

import network.callback.DetailedCallback;

/**
 * 活动（城市日历）加载更多，即 {@link ActivityLoadMoreRequest}
 */
public class CityCalendarMoreTask extends ActivityLoadMoreRequest {

    public CityCalendarMoreTask(DetailedCallback<TabCityCalendarMoreBean> callback) {
        super(callback);
    }
}
