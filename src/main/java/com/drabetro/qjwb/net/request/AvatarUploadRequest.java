/*
 * Uploads a new avatar through the upload request base, sending a Base64 string as the form field
 * named file and expecting an AvatarUploadBean back.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.domain.AvatarUploadBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostUploadRequest;

/**
 * 上传头像
 */
public class AvatarUploadRequest extends PostUploadRequest {

    public AvatarUploadRequest(DetailedCallback<AvatarUploadBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // The first argument must be a String; any other type fails this cast with
        // ClassCastException before anything is added.
        String base64Avatar = (String) params[0];
        addStringParam("file", base64Avatar);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.USER_UPLOAD_ICON;
    }
}
