/*
 * Fetches the dailyCardSwitch setting from the shared /parameter path with a GET; any arguments
 * are ignored, and the callback's type parameter chooses the result type.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.h24.common.request.GetRequest;

/***
 * 获取dailyCard开关
 */
public class DailyCardSwitchRequest extends GetRequest {

    public <EntityType> DailyCardSwitchRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("code", "dailyCardSwitch");
    }


    @Override
    public String getPath() {
        return "/parameter";
    }
}
