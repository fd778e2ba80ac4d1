/*
 * Parses the data JSON into Entity.AccountInfo with the shared Gson; through
 * ResponseHandlers.handle, a parse exception becomes onFailure with code -1.
 */
package com.selrovel.passport.handler;

import com.selrovel.passport.Entity;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;

public class AccountInfoHandler implements ResponseHandlers.DataHandler {
    private final ZbGetAccountInfoListener listener;

    public AccountInfoHandler(ZbGetAccountInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(String data) {
        listener.onSuccess(ResponseHandlers.GSON.fromJson(data, Entity.AccountInfo.class));
    }
}
