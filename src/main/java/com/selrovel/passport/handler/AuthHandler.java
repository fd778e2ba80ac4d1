/*
 * Parses the data JSON into Entity.AuthInfo with the shared Gson; through ResponseHandlers.handle,
 * a parse exception becomes onFailure code -1.
 */
package com.selrovel.passport.handler;

import com.selrovel.passport.Entity;
import com.selrovel.passport.listener.ZbAuthListener;

public class AuthHandler implements ResponseHandlers.DataHandler {
    private final ZbAuthListener listener;

    public AuthHandler(ZbAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(String data) {
        listener.onSuccess(ResponseHandlers.GSON.fromJson(data, Entity.AuthInfo.class));
    }
}
