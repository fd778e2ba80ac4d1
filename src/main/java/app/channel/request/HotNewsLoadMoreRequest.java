package app.channel.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

public class HotNewsLoadMoreRequest extends PostRequest {

    public <EntityType> HotNewsLoadMoreRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void shouldSkip(Object... params) {
        // Only the publish-time cursor is sent. Extra arguments are ignored.
        put("lastMinPublishTime", params[0]);
    }

    @Override
    public String getUrl() {
        return "/hot/news/loadmore";
    }
}
