/*
 * Builds the POST request for one daily card's detail, and delivers a DayLabelBean to the
 * callback.
 */
package app.calendar.api;

import com.h24.city_calendar.bean.DayLabelBean;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * -------------------------------------------------
 * 城市日历每日卡片详情
 * -------------------------------------------------
 */
public class DailyCardDetailRequest extends PostRequest {
    public DailyCardDetailRequest(DetailedCallback<DayLabelBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Only the first argument is read and sent as dateStr; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        addParam("dateStr",params[0]);
    }

    @Override
    public String getPath() {
        return "/new/city/calendar/dailycard/detail";
    }
}
