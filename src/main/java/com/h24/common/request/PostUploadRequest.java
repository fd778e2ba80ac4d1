/*
 * Abstract base that binds a callback to the POST_UPLOAD api type; subclasses supply the rest.
 */
package com.h24.common.request;

import com.core.network.api.ApiType;

import app.network.request.BaseRequest;
import network.callback.DetailedCallback;

abstract public class PostUploadRequest extends BaseRequest {

    public <EntityType> PostUploadRequest(DetailedCallback<EntityType> callback) {
        super(callback, ApiType.POST_UPLOAD);
    }
}
