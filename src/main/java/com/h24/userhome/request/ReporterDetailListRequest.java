/*
 * Posts to /help/detaillist with reporterId taken from the first argument, adding the
 * lastCreatedAt cursor only when a second argument is passed, so one class serves both the first
 * and later pages.
 */
package com.h24.userhome.request;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * 用户回帖列表
 */
public class ReporterDetailListRequest extends PostRequest {
    public <T> ReporterDetailListRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... args) {
        // The first argument is required; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        addParam("reporterId", args[0]);
        if (args.length > 1) {
            addParam("lastCreatedAt", args[1]);
        }
    }

    @Override
    public String getPath() {
        return "/help/detaillist";
    }
}
