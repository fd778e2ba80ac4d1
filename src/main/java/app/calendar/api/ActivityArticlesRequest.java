/*
 * Builds the POST request that fetches the city calendar's activity articles for a date and
 * category, and delivers an ArticleListBean to the callback.
 */
package app.calendar.api;

import com.h24.city_calendar.bean.ArticleListBean;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * -------------------------------------------------
 * 城市日历活动文章
 * -------------------------------------------------
 */
public class ActivityArticlesRequest extends PostRequest {


    public ActivityArticlesRequest(DetailedCallback<ArticleListBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Arguments are positional, with indexes 0 to 3 sent as date, classifyId, lastSortNum and
        // type; passing fewer than four throws ArrayIndexOutOfBoundsException.
        addParam("date",params[0]);
        addParam("classifyId",params[1]);
        addParam("lastSortNum",params[2]);
        addParam("type",params[3]);

    }

    @Override
    public String getPath() {
        return "/new/city/calendar/activity/articles";
    }
}
