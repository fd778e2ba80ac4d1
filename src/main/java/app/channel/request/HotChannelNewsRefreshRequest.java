/*
 * POST request that refreshes hot-channel news with three positional parameters: lastRefreshTime,
 * articleIds, then lastModifyTimes. Passing fewer than three makes buildParams throw
 * ArrayIndexOutOfBoundsException.
 */
package app.channel.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

public class HotChannelNewsRefreshRequest extends PostRequest {

    public <T> HotChannelNewsRefreshRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("lastRefreshTime",params[0]);
        addParam("articleIds",params[1]);
        addParam("lastModifyTimes",params[2]);
    }

    @Override
    public String getPath() {
        return "/hotchannel/news/refresh";
    }
}
