/*
 * Loads a draft topic by posting the article id to the article-load path shared with
 * DraftDetailRequest; only the callback's DraftTopicBean type differs between the two.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.domain.DraftTopicBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

/**
 * 草稿箱专题详情
 */
public class DraftTopicRequest extends PostRequest {
    public DraftTopicRequest(DetailedCallback<DraftTopicBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("articleId", params[0]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.ARTICLE_LOAD;
    }
}
