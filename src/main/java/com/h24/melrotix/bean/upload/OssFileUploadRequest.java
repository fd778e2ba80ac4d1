/*
 * Sends a multipart upload to a path fixed at construction, filling the form from seven positional
 * arguments: six signed-policy fields, then the file.
 */
package com.h24.melrotix.bean.upload;

import com.h24.common.request.PostUploadRequest;

import network.callback.DetailedCallback;

public class OssFileUploadRequest extends PostUploadRequest {

    private String uploadPath;

    public <EntityType> OssFileUploadRequest(String uploadPath, DetailedCallback<EntityType> callback) {
        super(callback);
        this.uploadPath = uploadPath;
    }

    @Override
    public void buildParams(Object... objs) {

        // Needs at least seven arguments in this order; fewer throws
        // ArrayIndexOutOfBoundsException, and objs[6] must be a String or the cast throws.
        addParam("name", objs[0]);
        addParam("key", objs[1]);
        addParam("policy", objs[2]);
        addParam("OSSAccessKeyId", objs[3]);
        addParam("callback", objs[4]);
        addParam("signature", objs[5]);
        addStringParam("file", (String) objs[6]);

    }

    @Override
    public String getPath() {
        return uploadPath;
    }
}
