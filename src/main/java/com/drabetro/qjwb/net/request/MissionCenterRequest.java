/*
 * A parameterless POST request for the user's task centre, answered as a TaskCenterBean at the
 * USER_MISSION_CENTER path.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;
import com.h24.me.bean.TaskCenterBean;

import network.callback.DetailedCallback;

/**
 * 任务中心
 */
public class MissionCenterRequest extends PostRequest {

    public MissionCenterRequest(DetailedCallback<TaskCenterBean> callback) {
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
        return ServerUrls.ApiPaths.USER_MISSION_CENTER;
    }
}
