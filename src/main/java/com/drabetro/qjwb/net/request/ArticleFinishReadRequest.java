/*
 * Reports that an article was read to the end by posting only the article id from the first
 * argument, and the result arrives as BaseInnerData on the given callback.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;

/**
 * 完成阅读
 */
public class ArticleFinishReadRequest extends PostRequest {
    public ArticleFinishReadRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("articleId", params[0]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.ARTICLE_FINISH_READ;
    }
}
