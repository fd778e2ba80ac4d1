package com.selrovel.passport.listener;

/**
 * Failure of a passport call: the service's error code and message, or -1 and the transport error.
 */
public interface IFailure {
    void onFailure(int code, String msg);
}
