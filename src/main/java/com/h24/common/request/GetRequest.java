/*
 * Abstract base that binds a callback to the GET api type; subclasses supply the rest.
 */
package com.h24.common.request;

import com.core.network.api.ApiType;

import app.network.request.BaseRequest;
import network.callback.DetailedCallback;

abstract public class GetRequest extends BaseRequest {

    public <EntityType> GetRequest(DetailedCallback<EntityType> callback) {
        super(callback, ApiType.GET);
    }
}
