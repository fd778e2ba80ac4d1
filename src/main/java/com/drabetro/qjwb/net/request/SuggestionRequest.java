/*
 * Builds the feedback submission request for "/user/suggestion". Its generic constructor accepts a
 * callback of any entity type.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * @Description: 在线提交意见反馈
 */
public class SuggestionRequest extends PostRequest {

    public <EntityType> SuggestionRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // Three positions are required in order: suggestion, phoneOrEmail, type. Fewer than three
        // arguments throws ArrayIndexOutOfBoundsException.
        addParam("suggestion", params[0]);
        addParam("phoneOrEmail", params[1]);
        addParam("type", params[2]);
    }

    @Override
    public String getPath() {
        return "/user/suggestion";
    }

}
