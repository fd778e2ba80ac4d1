/*
 * Builds the reporter load-more request for "/reporter/loadmore", with a ReporterMoreBean
 * callback.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.ReporterMoreBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description:  获取记者更多内容
 */
public class ReporterLoadMoreRequest extends PostRequest {

    public ReporterLoadMoreRequest(DetailedCallback<ReporterMoreBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Order matters: params[0] is reporterId and params[1] is lastMinPublishTime. This is the
        // reverse of the column load-more request, which puts the time first.
        addParam("reporterId", params[0]);
        addParam("lastMinPublishTime", params[1]);
    }

    @Override
    public String getPath() {
        return "/reporter/loadmore";
    }

}
