/*
 * Reports a task for a user in a given week by posting userId, taskId and weekId in that argument
 * order; all three must be passed, and the reply is a WeekTaskFinishBean.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;
import com.h24.me.bean.WeekTaskFinishBean;

public class UserTaskRequest extends PostRequest {

    public UserTaskRequest(DetailedCallback<WeekTaskFinishBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("userId", params[0]);
        addParam("taskId", params[1]);
        addParam("weekId", params[2]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.USER_TASK;
    }
}
