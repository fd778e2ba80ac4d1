/*
 * Builds the column classifications request for "/column/classifications". It sends no parameters,
 * and its generic constructor accepts a callback of any entity type.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 频道列表
 */
public class ColumnClassificationsRequest extends PostRequest {

    public <EntityType> ColumnClassificationsRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    /**
     * Arguments are ignored, so the call is the same whatever the caller passes.
     */
    @Override
    public void buildParams(Object... params) {

    }

    @Override
    public String getPath() {
        return "/column/classifications";
    }
}
