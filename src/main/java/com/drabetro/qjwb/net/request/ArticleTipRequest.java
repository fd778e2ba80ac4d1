/*
 * Builds the article tip request for "/article/tip". It sends articleId and points, and the
 * callback receives an AwardBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.AwardBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 文章打赏
 */
public class ArticleTipRequest extends PostRequest {
    public ArticleTipRequest(DetailedCallback<AwardBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Both positions are required: articleId comes from params[0] and points from params[1],
        // and fewer than two arguments throws ArrayIndexOutOfBoundsException.
        addParam("articleId", params[0]);
        addParam("points", params[1]);
    }

    @Override
    public String getPath() {
        return "/article/tip";
    }
}
