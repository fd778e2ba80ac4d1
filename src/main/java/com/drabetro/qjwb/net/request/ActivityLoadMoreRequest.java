/*
 * Builds the activity load-more request. buildParams sends its first argument as
 * lastMinPublishTime, getPath returns "/activity/loadmore", and the callback is typed to
 * TabCityCalendarMoreBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.TabCityCalendarMoreBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description:  获取活动更多内容
 */
public class ActivityLoadMoreRequest extends PostRequest {

    public ActivityLoadMoreRequest(DetailedCallback<TabCityCalendarMoreBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; calling with none throws ArrayIndexOutOfBoundsException.
        addParam("lastMinPublishTime", params[0]);

    }

    @Override
    public String getPath() {
        return "/activity/loadmore";
    }

}
