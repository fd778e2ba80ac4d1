package com.drabetro.qjwb.api.request;

import com.drabetro.qjwb.domain.CommentItemListBean;
import com.drabetro.qjwb.net.request.ArticleCommentListRequest;

import network.callback.DetailedCallback;

/**
 * 按 id 取回楼层中的评论，即 {@link ArticleCommentListRequest}
 */
public class CommentReplyListRequest extends ArticleCommentListRequest {

    public CommentReplyListRequest(DetailedCallback<CommentItemListBean> callback) {
        super(callback);
    }
}
