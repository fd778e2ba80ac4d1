/*
 * Builds the request that cancels keeping an article. The first argument goes out as articleId,
 * the path is "/article/cancelkeep", and the callback takes BaseInnerData.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 取消收藏文章请求
 */
public class ArticleCancelKeepRequest extends PostRequest {
    public ArticleCancelKeepRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Only params[0] is read; any extra arguments are ignored.
        addParam("articleId", params[0]);
    }

    @Override
    public String getPath() {
        return "/article/cancelkeep";
    }
}
