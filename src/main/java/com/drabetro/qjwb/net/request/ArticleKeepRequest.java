/*
 * Builds the request that keeps an article. Its first argument is sent as articleId to
 * "/article/keep", and the callback takes BaseInnerData.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 文章收藏
 */
public class ArticleKeepRequest extends PostRequest {
    public ArticleKeepRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        addParam("articleId", params[0]);
    }

    @Override
    public String getPath() {
        return "/article/keep";
    }
}
