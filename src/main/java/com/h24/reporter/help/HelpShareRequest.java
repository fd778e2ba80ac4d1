/*
 * Posts a help id, keyed helpId, to the share path through the inherited PostRequest flow with the
 * caller's callback.
 */
package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpShareRequest extends PostRequest {

    public <EntityType> HelpShareRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Only the first argument is read.
        addParam("helpId", params[0]);
    }

    @Override
    public String getPath() {
        return "/forum/help/share";
    }
}
