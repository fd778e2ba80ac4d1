package com.drabetro.qjwb.api.request;

import com.drabetro.qjwb.net.request.CommentPraiseRequest;
import com.h24.common.bean.BaseInnerData;

import network.callback.DetailedCallback;

/**
 * 评论点赞，即 {@link CommentPraiseRequest}
 */
public class PraisePostRequest extends CommentPraiseRequest {

    public PraisePostRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }
}
