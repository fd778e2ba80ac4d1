/*
 * Asks the server to delete one article by sending the first argument as articleId to the delete
 * path, with the reply parsed as BaseInnerData.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;

/**
 * 删除文章
 */
public class ArticleDeleteRequest extends PostRequest {
    public ArticleDeleteRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("articleId", params[0]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.ARTICLE_DELETE;
    }
}
