/*
 * Posts the article id from the first argument to the praise path and sends no other field, so the
 * request itself carries no flag for praising versus withdrawing.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;

/**
 * 文章点赞/取消点赞
 */
public class ArticlePraiseRequest extends PostRequest {
    public ArticlePraiseRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("articleId", params[0]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.ARTICLE_PRAISE;
    }
}
