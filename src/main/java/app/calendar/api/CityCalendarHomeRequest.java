/*
 * Builds the POST request for the city calendar home page, and delivers a CityCalendarHomePageBean
 * to the callback.
 */
package app.calendar.api;

import com.h24.city_calendar.bean.CityCalendarHomePageBean;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * -------------------------------------------------
 * 城市日历首页
 * -------------------------------------------------
 */
public class CityCalendarHomeRequest extends PostRequest {
    public CityCalendarHomeRequest(DetailedCallback<CityCalendarHomePageBean> callback) {
        super(callback);
    }

    /**
     * Adds no parameters of its own, so any arguments given are ignored and only the path picks
     * the endpoint.
     */
    @Override
    public void buildParams(Object... params) {

    }

    @Override
    public String getPath() {
        return "/new/city/calendar/homepage";
    }
}
