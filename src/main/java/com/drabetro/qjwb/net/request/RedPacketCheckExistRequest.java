/*
 * Builds a GET request to "/redpacket/checkExist" with no parameters. The callback receives a
 * DataRedPacketListBean.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.DataRedPacketListBean;
import com.h24.common.request.GetRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 检查红包是否存在
 */
public class RedPacketCheckExistRequest extends GetRequest {

    public RedPacketCheckExistRequest(DetailedCallback<DataRedPacketListBean> callback) {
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
        return "/redpacket/checkExist";
    }
}
