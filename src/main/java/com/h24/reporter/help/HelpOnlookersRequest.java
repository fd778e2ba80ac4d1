/*
 * Posts one help id to the onlookers path, under the same lowercase helpid key that the
 * cancel-onlookers request uses.
 */
package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpOnlookersRequest extends PostRequest {

    public <EntityType> HelpOnlookersRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Requires at least one argument.
        addParam("helpid", params[0]);
    }

    @Override
    public String getPath() {
        return "/forum/help/onlookers";
    }
}
