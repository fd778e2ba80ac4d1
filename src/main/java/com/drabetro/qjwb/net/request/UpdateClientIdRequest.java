/*
 * Builds the request that updates the client id at "/user/updateClientId", with a LogoutBean
 * callback.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.LogoutBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 更新clientId
 */
public class UpdateClientIdRequest extends PostRequest {

    public UpdateClientIdRequest(DetailedCallback<LogoutBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // clientId is required. giuid is sent only when a second argument exists, and it is sent
        // even if that argument is null.
        addParam("clientId", params[0]);
        if (params.length >= 2) {
            addParam("giuid", params[1]);
        }
    }

    @Override
    public String getPath() {
        return "/user/updateClientId";
    }
}
