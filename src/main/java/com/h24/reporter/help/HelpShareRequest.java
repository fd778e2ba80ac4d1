package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpShareRequest extends PostRequest {

    public <EntityType> HelpShareRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void fillParams(Object... params) {
        // Uses camel-case helpId, like HelpDetailRequest, not the lower-case key of the onlookers
        // requests.
        put("helpId", params[0]);
    }

    @Override
    public String getApiPath() {
        return "/forum/help/share";
    }
}
