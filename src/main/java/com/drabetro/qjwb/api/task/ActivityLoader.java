package com.drabetro.qjwb.api.task;

import com.drabetro.qjwb.domain.TabActivityBean;
import com.drabetro.qjwb.net.task.CityCalendarTask;

import network.callback.DetailedCallback;

/**
 * 活动首页，即 {@link CityCalendarTask}，结果解析为 TabActivityBean
 */
public class ActivityLoader extends CityCalendarTask {

    public ActivityLoader(DetailedCallback<TabActivityBean> callback) {
        super(callback);
    }
}
