/*
 * Reports a share of an article and gets back an ArticleShareBean; both the article id and the
 * channel are required, since params[1] is read directly and fewer arguments throw
 * ArrayIndexOutOfBoundsException.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.domain.ArticleShareBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

/**
 * 文章分享
 */
public class ArticleShareRequest extends PostRequest {
    public ArticleShareRequest(DetailedCallback<ArticleShareBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("articleId", params[0]);
        addParam("channel", params[1]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.ARTICLE_SHARE;
    }
}
