package com.h24.search.api;

import com.h24.common.request.GetRequest;
import com.h24.search.bean.DataSearchPage;

import network.callback.DetailedCallback;

public class SearchNewsApi extends GetRequest {

    public SearchNewsApi(DetailedCallback<DataSearchPage> callback) {
        super(callback);
    }

    @Override
    public void addRequestParams(Object... objects) {
        // Needs keywords, target and page number in that order; orderType is sent only when a
        // fourth value is given.
        put("keywords", objects[0]);   //搜索的关键字
        put("target", objects[1]);
        put("pageNo", objects[2]);  //分页用
        if (objects.length >=4 ){
            put("orderType", objects[3]);
        }
        // Page size is always 10, whatever the caller passes.
        put("pageSize", 10);

    }

    @Override
    public String getUrl() {
        return "/news/search";
    }
}
