/*
 * Builds the paged GET request for news search, taking the keywords, target, page number and an
 * optional order type as positional arguments.
 */
package com.h24.search.api;

import com.h24.common.request.GetRequest;
import com.h24.search.bean.DataSearchPage;

import network.callback.DetailedCallback;

public class SearchNewsApi extends GetRequest {

    public SearchNewsApi(DetailedCallback<DataSearchPage> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... objects) {
        addParam("keywords", objects[0]);   //搜索的关键字
        addParam("target", objects[1]);
        addParam("pageNo", objects[2]);  //分页用
        // The order type is read only when four or more arguments are passed, so three arguments
        // send no orderType parameter.
        if (objects.length >=4 ){
            addParam("orderType", objects[3]);
        }
        // Every page asks for 10 results, whatever the caller passes.
        addParam("pageSize", 10);

    }

    @Override
    public String getPath() {
        return "/news/search";
    }
}
