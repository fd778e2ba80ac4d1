package com.h24.melrotix.bean.upload;

import com.h24.common.request.PostUploadRequest;

import network.callback.DetailedCallback;

public class OssFileUploadRequest extends PostUploadRequest {

    private String uploadPath;

    public <EntityType> OssFileUploadRequest(String uploadPath, DetailedCallback<EntityType> callback) {
        super(callback);
        this.uploadPath = uploadPath;
    }

    /**
     * This needs at least seven positional arguments in the order below, or it throws
     * ArrayIndexOutOfBoundsException. The seventh must be a String file path.
     */
    @Override
    public void onSetupParams(Object... objs) {

        put("name", objs[0]);
        put("key", objs[1]);
        put("policy", objs[2]);
        put("OSSAccessKeyId", objs[3]);
        put("callback", objs[4]);
        put("signature", objs[5]);
        putFile("file", (String) objs[6]);

    }

    @Override
    public String getApi() {
        return uploadPath;
    }
}
