/*
 * Takes the "uid" member of the data object as a string; a missing uid throws, which
 * ResponseHandlers.handle reports as code -1.
 */
package com.selrovel.passport.handler;

import com.selrovel.passport.listener.ZbGetUidListener;

public class GetUidHandler implements ResponseHandlers.DataHandler {
    private final ZbGetUidListener listener;

    public GetUidHandler(ZbGetUidListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(String data) {
        listener.onSuccess(com.google.gson.JsonParser.parseString(data).getAsJsonObject().get("uid").getAsString());
    }
}
