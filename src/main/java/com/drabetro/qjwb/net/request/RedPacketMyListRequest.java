/*
 * Builds a GET request to "/redpacket/myList" with no parameters. The callback receives a
 * DataRedPacketListBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.DataRedPacketListBean;
import com.h24.common.request.GetRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 我的红包列表
 */
public class RedPacketMyListRequest extends GetRequest {

    public RedPacketMyListRequest(DetailedCallback<DataRedPacketListBean> callback) {
        super(callback);
    }

    /**
     * Arguments are ignored, so every call is identical.
     */
    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return "/redpacket/myList";
    }
}
