/*
 * POST request that refreshes a channel's news at /channel/news/refresh, sending only the first
 * build parameter as channelId.
 */
package app.channel.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 分类新闻接口请求
 */

public class ChannelNewsRefreshRequest extends PostRequest {

    public <EntityType> ChannelNewsRefreshRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("channelId", params[0]);
    }

    @Override
    public String getPath() {
        return "/channel/news/refresh";
    }
}
