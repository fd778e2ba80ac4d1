/*
 * Builds the article media URL request for "/article/media/url", with a MediaMeta callback. Both
 * parameters are optional.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.MediaMeta;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 获取文章媒体地址
 */
public class ArticleMediaUrlRequest extends PostRequest {

    public ArticleMediaUrlRequest(DetailedCallback<MediaMeta> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
       // Each parameter is added only if its position exists. A null array, or an empty one, sends
       // nothing. One argument sends only articleId, and two arguments also send linkUrl.
       if(params != null) {
           if(params.length > 0) {
               addParam("articleId", params[0]);
           }
           if(params.length>1) {
               addParam("linkUrl", params[1]);
           }
       }
    }

    @Override
    public String getPath() {
        return "/article/media/url";
    }

}
