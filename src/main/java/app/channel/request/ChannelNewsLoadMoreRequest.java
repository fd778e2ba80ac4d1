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
    public void shouldSkip(Object... params) {
        // Argument order is fixed: the publish-time cursor first, the channel id second. Fewer
        // than two throws.
        put("lastMinPublishTime", params[0]);
        put("channelId", params[1]);
    }

    @Override
    public String getUrl() {
        return "/channel/news/loadmore";
    }
}
