/*
 * POST request for more hot-channel news, keyed by two cursors passed in order:
 * lastArticleMinSortNum first, then lastXiaoIceMinSortNum.
 */
package app.channel.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

public class HotChannelNewsLoadMoreRequest extends PostRequest {
    public <T> HotChannelNewsLoadMoreRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("lastArticleMinSortNum",params[0]);
        addParam("lastXiaoIceMinSortNum",params[1]);
    }

    @Override
    public String getPath() {
        return "/hotchannel/news/loadmore";
    }
}
