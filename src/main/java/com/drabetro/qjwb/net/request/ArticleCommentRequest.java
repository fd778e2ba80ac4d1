/*
 * Posts a comment on an article: the first two arguments are the article id and the text, and an
 * optional third argument becomes parentId.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;

/**
 * 文章评论
 */
public class ArticleCommentRequest extends PostRequest {
    public ArticleCommentRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("articleId", params[0]);
        addParam("content", params[1]);
        // With exactly two arguments the request carries no parentId field at all.
        if (params.length > 2) {
            addParam("parentId", params[2]);
        }
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.ARTICLE_COMMENT;
    }
}
