/*
 * Builds the help detail request for "/help/detail". The first argument is sent as helpId, and the
 * callback receives a HelpDetailBean.
 */
package com.drabetro.qjwb.net.request;

import com.miravik.zj24h.domain.HelpDetailBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description:网站求助详情
 */
public class HelpDetailRequest extends PostRequest {
    public HelpDetailRequest(DetailedCallback<HelpDetailBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        addParam("helpId", params[0]);
    }

    @Override
    public String getPath() {
        return "/help/detail";
    }
}
