/*
 * POST request that saves the channel choice. It takes the selected ids as the first parameter and
 * the unselected ids as the second.
 */
package app.channel.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 更新已选和未选频道
 */

public class ChannelUpdateRequest extends PostRequest {

    public <EntityType> ChannelUpdateRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("selectedIds",params[0]);
        addParam("unselectedIds",params[1]);
    }

    @Override
    public String getPath() {
        return "/channel/update";
    }
}
