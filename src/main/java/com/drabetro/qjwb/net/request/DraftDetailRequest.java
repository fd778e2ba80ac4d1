/*
 * Loads a draft's detail by posting its article id to the article-load path, the same path
 * DraftTopicRequest uses, and parses the reply as a DraftDetailBean instead.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.common.request.PostRequest;

/**
 * 草稿详情
 */
public class DraftDetailRequest extends PostRequest {
    public DraftDetailRequest(DetailedCallback<DraftDetailBean> callback) {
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
