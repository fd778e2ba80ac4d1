/*
 * Builds the share card request for an article. The first argument goes out as articleId to
 * "/article/share/card", and the callback receives a ShareCardBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.ShareCardBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 获取分享卡片
 */
public class ArticleShareCardRequest extends PostRequest {
    public ArticleShareCardRequest(DetailedCallback<ShareCardBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        addParam("articleId", params[0]);
    }

    @Override
    public String getPath() {
        return "/article/share/card";
    }
}
