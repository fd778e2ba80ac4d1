/*
 * Builds the request for the user's kept-items list at "/user/mykeeplist", with a CollectionBean
 * callback.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.CollectionBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 获取我的收藏列表
 */
public class MyKeepListRequest extends PostRequest {

    public MyKeepListRequest(DetailedCallback<CollectionBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // docType is optional. A null or empty argument array sends no parameters, and a first
        // argument of null is still sent.
        if(params != null&& params.length > 0) {
            addParam("docType", params[0]);
        }
    }

    @Override
    public String getPath() {
        return "/user/mykeeplist";
    }
}
