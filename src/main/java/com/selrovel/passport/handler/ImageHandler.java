/*
 * Parses the data JSON into Entity.ImageInfo with the shared Gson; through
 * ResponseHandlers.handle, a parse exception becomes onFailure code -1.
 */
package com.selrovel.passport.handler;

import com.selrovel.passport.Entity;
import com.selrovel.passport.listener.ZbImageListener;

public class ImageHandler implements ResponseHandlers.DataHandler {
    private final ZbImageListener listener;

    public ImageHandler(ZbImageListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(String data) {
        listener.onSuccess(ResponseHandlers.GSON.fromJson(data, Entity.ImageInfo.class));
    }
}
