/*
 * Builds the article comment list request. The first argument is sent unchanged as commentIds, the
 * path is "/article/comment/list", and the callback receives a CommentItemListBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.CommentItemListBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 文章评论列表
 */
public class ArticleCommentListRequest extends PostRequest {
    public ArticleCommentListRequest(DetailedCallback<CommentItemListBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // The value is passed as given, so whatever form the caller builds for the ids is what
        // gets sent.
        addParam("commentIds", params[0]);
    }

    @Override
    public String getPath() {
        return "/article/comment/list";
    }

}
