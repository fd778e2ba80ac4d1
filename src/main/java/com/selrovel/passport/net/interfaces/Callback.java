package com.selrovel.passport.net.interfaces;

import com.selrovel.passport.http.response.Response;

/**
 * Outcome of an enqueued call, on the main thread. onSuccess gets every answer the service gave;
 * onFailure a transport or HTTP error (code -1 or the HTTP status).
 */
public interface Callback {
    void onSuccess(Response result);

    void onFailure(int code, String msg);
}
