package app.channel.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

public class HotChannelNewsRefreshRequest extends PostRequest {

    public <T> HotChannelNewsRefreshRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void shouldSkip(Object... params) {
        // Three arguments in a fixed order: refresh time, article ids, modify times. Fewer than
        // three throws.
        put("lastRefreshTime",params[0]);
        put("articleIds",params[1]);
        put("lastModifyTimes",params[2]);
    }

    @Override
    public String getUrl() {
        return "/hotchannel/news/refresh";
    }
}
