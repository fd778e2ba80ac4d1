/*
 * Builds the POST request for one page of city calendar search results, and delivers a
 * DataSearchPage to the callback.
 */
package app.calendar.api;

import com.h24.common.request.PostRequest;
import com.h24.search.bean.DataSearchPage;

import network.callback.DetailedCallback;

/**
 * -------------------------------------------------
 * 城市日历搜索
 * -------------------------------------------------
 */
public class SearchPageRequest extends PostRequest {

    public SearchPageRequest(DetailedCallback<DataSearchPage> callback){
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("keywords", params[0]);
        addParam("pageNo", params[1]);
        // Page size is fixed at 10 whatever the caller passes, so the caller supplies only
        // keywords (index 0) and pageNo (index 1).
        addParam("pageSize", 10);
    }

    @Override
    public String getPath() {
        return "/new/city/calendar/search";
    }
}
