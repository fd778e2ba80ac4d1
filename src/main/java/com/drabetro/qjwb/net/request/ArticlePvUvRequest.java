/*
 * Posts an article id to record a view; the path is a literal here rather than an ApiPaths
 * constant, so changes to ApiPaths do not affect it.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;

/**
 * 文章阅读量上传接口
 */
public class ArticlePvUvRequest extends PostRequest {
    public ArticlePvUvRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("articleId", params[0]);
    }

    @Override
    public String getPath() {
        return "/article/countPvUv";
    }
}
