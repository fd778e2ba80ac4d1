/*
 * Builds the POST request that loads the city calendar's category list, and delivers a
 * CalendarClassifyListBean to the callback.
 */
package app.calendar.api;

import com.h24.city_calendar.bean.CalendarClassifyListBean;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * -------------------------------------------------
 * 城市日历分类
 * -------------------------------------------------
 */
public class ClassifyListRequest extends PostRequest {
    public ClassifyListRequest(DetailedCallback<CalendarClassifyListBean> callback) {
        super(callback);
    }

    /**
     * Adds no parameters, so any arguments passed to the request are ignored.
     */
    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return "/new/city/calendar/classify";
    }
}
