package com.core.network.api;

import okhttp3.Request;

/**
 * OkHttp tag that carries the callback of a request, so interceptors can report to it.
 */
public class RequestTag {
    private Request request;
    private final Object listener;

    public RequestTag(Request request, Object listener) {
        this.request = request;
        this.listener = listener;
    }

    public Object getListener() {
        return listener;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
}
