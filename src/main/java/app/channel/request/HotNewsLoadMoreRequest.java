/*
 * POST request for the next page of hot news, sending the first build parameter as
 * lastMinPublishTime to /hot/news/loadmore.
 */
package app.channel.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

public class HotNewsLoadMoreRequest extends PostRequest {

    public <EntityType> HotNewsLoadMoreRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("lastMinPublishTime", params[0]);
    }

    @Override
    public String getPath() {
        return "/hot/news/loadmore";
    }
}
