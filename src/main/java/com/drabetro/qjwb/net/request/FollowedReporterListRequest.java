/*
 * Fetches the current user's followed reporters as an AttentionBean; buildParams adds nothing, so
 * any arguments passed to it are ignored.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.domain.AttentionBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

/**
 * 我的关注
 */
public class FollowedReporterListRequest extends PostRequest {
    public FollowedReporterListRequest(DetailedCallback<AttentionBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {

    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.USER_FOLLOWED_REPORTER_LIST;
    }
}
