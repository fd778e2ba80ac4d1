/*
 * Builds the invite share data request for "/user/share". It sends no parameters, and the callback
 * receives an InviteShareBean.
 */
package com.drabetro.qjwb.net.request;

import com.miravik.zj24h.domain.InviteShareBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 获取邀请数据
 */
public class UserShareRequest extends PostRequest {

    public UserShareRequest(DetailedCallback<InviteShareBean> callback) {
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
        return "/user/share";
    }
}
