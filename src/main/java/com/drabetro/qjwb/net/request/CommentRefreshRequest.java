/*
 * A POST request for the first page of an article's comments, answered as a CommentDetailBean. The
 * load-more request continues the list from there.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.CommentDetailBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 文章评论列表刷新（第一页）
 */
public class CommentRefreshRequest extends PostRequest {

    public CommentRefreshRequest(DetailedCallback<CommentDetailBean> callback) {
        super(callback);
    }

    /**
     * Only the article id is sent; the server picks the first page, so no paging value is needed.
     */
    @Override
    public void buildParams(Object... params) {
        addParam("articleId", params[0]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.ARTICLE_COMMENT_REFRESH;
    }
}
