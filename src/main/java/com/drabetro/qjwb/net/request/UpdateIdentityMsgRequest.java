/*
 * Updates the user's identity description by posting the first argument as identityMsg to the
 * update-msg path, with a BaseInnerData reply.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.request.PostRequest;

public class UpdateIdentityMsgRequest extends PostRequest {
    public UpdateIdentityMsgRequest(DetailedCallback<BaseInnerData> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("identityMsg", params[0]);

    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.USER_UPDATE_MSG;
    }
}
