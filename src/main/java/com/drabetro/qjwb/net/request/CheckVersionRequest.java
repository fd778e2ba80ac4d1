/*
 * Builds the version check request for "/ver/checkver", with a VersionBean callback. The caller
 * supplies oldVersion, and the os value is fixed.
 */
package com.drabetro.qjwb.net.request;

import com.miravik.zj24h.domain.VersionBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 版本检测接口
 */
public class CheckVersionRequest extends PostRequest {

    public CheckVersionRequest(DetailedCallback<VersionBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("oldVersion", params[0]);
        // Always "Android", whatever arguments are passed.
        addParam("os", "Android");
    }

    @Override
    public String getPath() {
        return "/ver/checkver";
    }
}
