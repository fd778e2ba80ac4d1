/*
 * Builds the guessing list request for "/guessing/guessinglist". Its generic constructor accepts a
 * callback of any entity type.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 竞猜列表
 */
public class GuessingListRequest extends PostRequest {

    public <EntityType> GuessingListRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Every call sends checkServer as true; no caller arguments are read.
        addParam("checkServer", true);
    }
    @Override
    public String getPath() {
        return "/guessing/guessinglist";
    }

}
