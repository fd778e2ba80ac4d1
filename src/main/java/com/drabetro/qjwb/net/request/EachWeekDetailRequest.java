/*
 * Fetches the weekly detail list with a GET that sends no parameters of its own, so any arguments
 * given to buildParams are ignored; the reply parses as WeekRedPacketListBean.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.GetRequest;

/**
 *获取每周一豆
 */
public class EachWeekDetailRequest extends GetRequest {

    public EachWeekDetailRequest(DetailedCallback<WeekRedPacketListBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
    }


    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.EACH_WEEK_DETAIL;
    }
}
