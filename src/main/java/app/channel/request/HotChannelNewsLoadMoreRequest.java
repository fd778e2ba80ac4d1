package app.channel.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

public class HotChannelNewsLoadMoreRequest extends PostRequest {
    public <T> HotChannelNewsLoadMoreRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void shouldSkip(Object... params) {
        // Two cursors are required in this order: the article sort number, then
        // lastXiaoIceMinSortNum.
        put("lastArticleMinSortNum",params[0]);
        put("lastXiaoIceMinSortNum",params[1]);
    }

    @Override
    public String getUrl() {
        return "/hotchannel/news/loadmore";
    }
}
