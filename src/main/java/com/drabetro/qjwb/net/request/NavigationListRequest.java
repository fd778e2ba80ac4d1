/*
 * A parameterless POST request for the bottom navigation tab configuration, answered as a
 * NavigationTabBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.NavigationTabBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 底部导航配置列表
 */
public class NavigationListRequest extends PostRequest {

    public NavigationListRequest(DetailedCallback<NavigationTabBean> callback) {
        super(callback);
    }

    /**
     * Sends no parameters; any values passed to buildParams are ignored.
     */
    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.NAVIGATION_LIST;
    }
}
