/*
 * GET request to /channel with no parameters. Unlike most requests beside it, it extends
 * GetRequest rather than PostRequest.
 */
package app.channel.request;

import com.h24.common.request.GetRequest;

import network.callback.DetailedCallback;

/**
 * channel接口请求
 */

public class ChannelRequest extends GetRequest {

    public <EntityType> ChannelRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return "/channel";
    }
}
