/*
 * Builds the POST request for city calendar search completion, taking the keywords typed so far.
 */
package app.calendar.api;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * -------------------------------------------------
 * 城市日历搜索补全
 * -------------------------------------------------
 */
public class SearchCompleteRequest extends PostRequest {
    /**
     * The constructor is generic, so it accepts a callback of any entity type; nothing here ties
     * the result to a bean class.
     */
    public <EntityType> SearchCompleteRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("keywords",params[0]);
    }

    @Override
    public String getPath() {
        return "/new/city/calendar/search/complete";
    }
}
