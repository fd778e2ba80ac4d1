/*
 * Reads data as Entity.CheckPhoneInfo, the same type the phone check uses; through
 * ResponseHandlers.handle, a parse exception becomes onFailure with code -1.
 */
package com.selrovel.passport.handler;

import com.selrovel.passport.Entity;
import com.selrovel.passport.listener.ZbCheckThirdListener;

public class CheckThirdHandler implements ResponseHandlers.DataHandler {
    private final ZbCheckThirdListener listener;

    public CheckThirdHandler(ZbCheckThirdListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(String data) {
        listener.onSuccess(ResponseHandlers.GSON.fromJson(data, Entity.CheckPhoneInfo.class));
    }
}
