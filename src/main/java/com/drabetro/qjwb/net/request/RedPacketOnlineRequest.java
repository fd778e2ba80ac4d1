/*
 * Builds the online red packet request for "/redpacket/online". The first argument is sent as
 * eventType, and the callback receives a RedPacketOnlineBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.RedPacketOnlineBean;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 在线红包
 */
public class RedPacketOnlineRequest extends PostRequest {

    public RedPacketOnlineRequest(DetailedCallback<RedPacketOnlineBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Needs at least one argument; an empty call throws ArrayIndexOutOfBoundsException.
        addParam("eventType", params[0]);
    }

    @Override
    public String getPath() {
        return "/redpacket/online";
    }
}
