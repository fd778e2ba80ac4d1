/*
 * POST request to /channel/list that sends no parameters of its own; buildParams ignores anything
 * passed in.
 */
package app.channel.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * channel接口请求
 */

public class ChannelListRequest extends PostRequest {

    public <EntityType> ChannelListRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return "/channel/list";
    }
}
