/*
 * GET request to /help/homepage/switch that adds no parameters, so any values passed to
 * buildParams are dropped.
 */
package app.channel.request;

import com.h24.common.request.GetRequest;

import network.callback.DetailedCallback;

public class HelpHomepageSwitchRequest extends GetRequest {

    public <EntityType> HelpHomepageSwitchRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return "/help/homepage/switch";
    }
}
