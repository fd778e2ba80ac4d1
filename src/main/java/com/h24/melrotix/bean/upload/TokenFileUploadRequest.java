/*
 * Sends a multipart upload to a path fixed at construction, authorised by a key and a token
 * instead of a signed policy.
 */
package com.h24.melrotix.bean.upload;

import com.h24.common.request.PostUploadRequest;

import network.callback.DetailedCallback;

public class TokenFileUploadRequest extends PostUploadRequest {

    private String uploadPath;

    public <EntityType> TokenFileUploadRequest(String uploadPath, DetailedCallback<EntityType> callback) {
        super(callback);
        this.uploadPath = uploadPath;
    }

    @Override
    public void buildParams(Object... objs) {

        // Expects key, token, then the file as a String; fewer than three arguments throws
        // ArrayIndexOutOfBoundsException.
        addParam("key", objs[0]);
        addParam("token", objs[1]);
        addStringParam("file", (String) objs[2]);

    }

    @Override
    public String getPath() {
        return this.uploadPath;
    }
}
