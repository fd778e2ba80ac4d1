package com.drabetro.qjwb.net.request;

import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 网站求助
 */
public class HelpSubmitRequest extends PostRequest {

    public HelpSubmitRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    /**
     * Expects four arguments in this order: content, tag, images, title; title comes last.
     */
    @Override
    public void buildParams(Object... params) {
        put("content", params[0]);
        put("tag", params[1]);
        put("images", params[2]);
        put("title", params[3]);

    }

    @Override
    public String getPath() {
        return "/help/submit";
    }
}
