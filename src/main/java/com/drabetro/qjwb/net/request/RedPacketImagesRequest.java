/*
 * Builds a GET request to "/redpacket/images" with no parameters. The callback receives a
 * DataRedPacketImage.
 */
package com.drabetro.qjwb.net.request;

import com.drabetro.qjwb.domain.DataRedPacketImage;
import com.h24.common.request.GetRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 红包图片
 */
public class RedPacketImagesRequest extends GetRequest {

    public RedPacketImagesRequest(DetailedCallback<DataRedPacketImage> callback) {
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
        return "/redpacket/images";
    }
}
