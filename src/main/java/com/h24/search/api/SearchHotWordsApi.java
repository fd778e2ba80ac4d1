/*
 * Builds the GET request to the news search hot-words endpoint and delivers the parsed
 * SearchNewsHotBean to the callback.
 */
package com.h24.search.api;

import com.h24.common.request.GetRequest;
import com.h24.search.bean.SearchNewsHotBean;

import network.callback.DetailedCallback;

public class SearchHotWordsApi extends GetRequest {


    public SearchHotWordsApi(DetailedCallback<SearchNewsHotBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... objects) {
        //热搜词
        if (objects.length > 0) {
            // The channelType parameter is sent only when an argument is given, so calling with no
            // arguments asks for hot words without a channel.
            addParam("channelType", objects[0]);
        }
    }

    @Override
    public String getPath() {
        return "/news/search/htwords";
    }
}
