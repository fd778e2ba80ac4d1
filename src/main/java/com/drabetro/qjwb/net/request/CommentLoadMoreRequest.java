/*
 * A POST request for the next page of an article's comments. buildParams sends the article id and
 * the paging time, getPath names the endpoint, and the reply reaches the callback as a
 * CommentDetailBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.CommentDetailBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 文章评论加载更多
 */
public class CommentLoadMoreRequest extends PostRequest {

    public CommentLoadMoreRequest(DetailedCallback<CommentDetailBean> callback) {
        super(callback);
    }

    /**
     * params must hold at least two values; with fewer, the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void buildParams(Object... params) {
        // params[1] is the publish time of the last comment already shown.
        addParam("articleId", params[0]);
        addParam("lastMinPublishTime", params[1]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.ARTICLE_COMMENT_LOAD_MORE;
    }
}
