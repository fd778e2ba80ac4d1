/*
 * POST request for the next page of a channel's news. The caller must pass the last minimum
 * publish time first and the channel id second, in that order.
 */
package app.channel.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 分类新闻接口请求
 */

public class ChannelNewsLoadMoreRequest extends PostRequest {

    public <EntityType> ChannelNewsLoadMoreRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("lastMinPublishTime", params[0]);
        addParam("channelId", params[1]);
    }

    @Override
    public String getPath() {
        return "/channel/news/loadmore";
    }
}
