/*
 * Builds the POST request that lists daily cards for one month, and delivers a PastLabelListBean
 * to the callback.
 */
package app.calendar.api;

import com.h24.city_calendar.bean.PastLabelListBean;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * -------------------------------------------------
 * 城市日历每日卡片列表
 * -------------------------------------------------
 */
public class PastLabelListRequest extends PostRequest {
    public PastLabelListRequest(DetailedCallback<PastLabelListBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // The first argument is sent as year and the second as month, in that order; fewer than
        // two throws ArrayIndexOutOfBoundsException.
        addParam("year",params[0]);
        addParam("month",params[1]);
    }

    @Override
    public String getPath() {
        return "/new/city/calendar/dailycard/list";
    }
}
