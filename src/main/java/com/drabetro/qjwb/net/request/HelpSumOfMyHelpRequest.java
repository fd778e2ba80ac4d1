/*
 * Builds the request for the count of the user's help entries at "/help/sumofmyhelp". It sends no
 * parameters, and the callback receives a MyHelpNumBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.MyHelpNumBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 我的求助数量
 */
public class HelpSumOfMyHelpRequest extends PostRequest {

    public HelpSumOfMyHelpRequest(DetailedCallback<MyHelpNumBean> callback) {
        super(callback);
    }

    /**
     * Arguments are ignored.
     */
    @Override
    public void buildParams(Object... params) {

    }

    @Override
    public String getPath() {
        return "/help/sumofmyhelp";
    }
}
