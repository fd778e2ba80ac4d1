/*
 * Reads the turnBackground setting from the shared /parameter path by GET; only the fixed code
 * value differs from DailyCardSwitchRequest.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.h24.common.request.GetRequest;

public class TurnBackgroundRequest extends GetRequest {

    public <EntityType> TurnBackgroundRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("code", "turnBackground");
    }

    @Override
    public String getPath() {
        return "/parameter";
    }
}
