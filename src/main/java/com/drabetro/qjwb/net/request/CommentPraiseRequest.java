/*
 * A POST request that likes one comment, identified by its id. The server's reply goes to the
 * callback as a BaseInnerData.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 评论点赞
 */
public class CommentPraiseRequest extends PostRequest {

    public CommentPraiseRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    /**
     * Reads only params[0]; an empty params array throws ArrayIndexOutOfBoundsException, and extra
     * values are ignored.
     */
    @Override
    public void buildParams(Object... params) {
        addParam("commentId", params[0]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.ARTICLE_COMMENT_PRAISE;
    }
}
