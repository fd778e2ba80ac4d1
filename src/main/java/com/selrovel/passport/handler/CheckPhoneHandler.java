/*
 * Parses the data JSON into Entity.CheckPhoneInfo with the shared Gson; through
 * ResponseHandlers.handle, a parse exception becomes onFailure with code -1.
 */
package com.selrovel.passport.handler;

import com.selrovel.passport.Entity;
import com.selrovel.passport.listener.ZbCheckPhoneListener;

public class CheckPhoneHandler implements ResponseHandlers.DataHandler {
    private final ZbCheckPhoneListener listener;

    public CheckPhoneHandler(ZbCheckPhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(String data) {
        listener.onSuccess(ResponseHandlers.GSON.fromJson(data, Entity.CheckPhoneInfo.class));
    }
}
