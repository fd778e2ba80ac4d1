/*
 * POST request to /channel/columns/list for the columns of one channel, sending the first build
 * parameter as channelId.
 */
package app.channel.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 频道下的栏目接口请求
 */

public class ChannelColumnsRequest extends PostRequest {

    public <EntityType> ChannelColumnsRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("channelId", params[0]);
    }

    @Override
    public String getPath() {
        return "/channel/columns/list";
    }
}
