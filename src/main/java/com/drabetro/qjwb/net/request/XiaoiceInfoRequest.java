/*
 * Builds a GET request to "/xiaoice/info" with no parameters. The callback receives a
 * MicroProfileBean.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.request.GetRequest;
import com.h24.ice.bean.MicroProfileBean;
import network.callback.DetailedCallback;

/**
 * @Description: 小冰简介
 */
public class XiaoiceInfoRequest extends GetRequest {

    public XiaoiceInfoRequest(DetailedCallback<MicroProfileBean> callback) {
        super(callback);
    }

    /**
     * Arguments are ignored, so every call is identical.
     */
    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return "/xiaoice/info";
    }
}
