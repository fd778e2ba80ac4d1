/*
 * Builds the POST request that sends a red heart for one daily card, and reports a plain
 * BaseInnerData result to the callback.
 */
package app.calendar.api;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * -------------------------------------------------
 * 城市日历每日卡片红心
 * -------------------------------------------------
 */
public class RedHeartRequest extends PostRequest {
    public RedHeartRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Only the first argument is read and sent as dateStr; it names the card being hearted.
        addParam("dateStr",params[0]);
    }

    @Override
    public String getPath() {
        return "/new/city/calendar/dailycard/redheart";
    }
}
