package com.drabetro.qjwb.api.request;

import com.drabetro.qjwb.net.request.ArticleCommentRequest;
import com.h24.common.bean.BaseInnerData;

import network.callback.DetailedCallback;

/**
 * 发表评论或回复，即 {@link ArticleCommentRequest}
 */
public class CommentRequest extends ArticleCommentRequest {

    public CommentRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }
}
