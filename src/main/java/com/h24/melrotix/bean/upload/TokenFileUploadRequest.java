package com.h24.melrotix.bean.upload;

import com.h24.common.request.PostUploadRequest;

import network.callback.DetailedCallback;

public class TokenFileUploadRequest extends PostUploadRequest {

    private String uploadPath;

    public <EntityType> TokenFileUploadRequest(String uploadPath, DetailedCallback<EntityType> callback) {
        super(callback);
        this.uploadPath = uploadPath;
    }

    /**
     * This expects the key, the token, then a String file path. Fewer than three arguments throws
     * ArrayIndexOutOfBoundsException, and a non-String path throws ClassCastException.
     */
    @Override
    public void onSetupParams(Object... objs) {

        put("key", objs[0]);
        put("token", objs[1]);
        putFile("file", (String) objs[2]);

    }

    @Override
    public String getApi() {
        return this.uploadPath;
    }
}
