/*
 * POST request that refreshes hot news at /hot/news/refresh, sending the first build parameter as
 * lastRefreshTime.
 */
package app.channel.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

public class HotNewsRefreshRequest extends PostRequest {

    public <EntityType> HotNewsRefreshRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("lastRefreshTime",params[0]);
    }

    @Override
    public String getPath() {
        return "/hot/news/refresh";
    }
}
