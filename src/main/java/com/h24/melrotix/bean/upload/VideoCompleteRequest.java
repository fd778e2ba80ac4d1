/*
 * Posts to the fixed path /video/complete with one id parameter.
 */
package com.h24.melrotix.bean.upload;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

public class VideoCompleteRequest extends PostRequest {


    public <EntityType> VideoCompleteRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... objs) {
        // The id must be the first argument; buildParams with an empty array throws
        // ArrayIndexOutOfBoundsException.
        addParam("id", objs[0]);
    }

    @Override
    public String getPath() {
        return "/video/complete";
    }
}
