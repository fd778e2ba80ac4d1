/*
 * Posts one help id to the cancel-onlookers path through the inherited PostRequest flow, with the
 * caller's callback.
 */
package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class CancelOnlookersRequest extends PostRequest {

    public <EntityType> CancelOnlookersRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // The key is lowercase helpid, and at least one argument is required.
        addParam("helpid", params[0]);
    }

    @Override
    public String getPath() {
        return "/forum/help/cancel/onlookers";
    }
}
