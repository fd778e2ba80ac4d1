package com.h24.reporter.task;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * Asks whether the signed-in user may post a tip or a post now. A successful reply allows it; any
 * other reply carries the reason in its message. It uses the server's posting limit check, the
 * same one PostActivity reads through HelpLimitValueCheckRequest.
 */
public class ReporterRequest extends PostRequest {

    public <T> ReporterRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
    }

    @Override
    public String getPath() {
        return "/check/help/limitvalue";
    }
}
