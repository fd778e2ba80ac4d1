/*
 * Builds the help submission request for "/help/submit", with a BaseInnerData callback.
 */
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

    @Override
    public void buildParams(Object... params) {
        // All four positions are required in this order: content, tag, images, title. Fewer than
        // four arguments throws ArrayIndexOutOfBoundsException.
        addParam("content", params[0]);
        addParam("tag", params[1]);
        addParam("images", params[2]);
        addParam("title", params[3]);

    }

    @Override
    public String getPath() {
        return "/help/submit";
    }
}
