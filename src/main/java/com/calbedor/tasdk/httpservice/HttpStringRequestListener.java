package com.calbedor.tasdk.httpservice;

/**
 * Outcome of a string request: data on success, the exception on failure.
 */
public interface HttpStringRequestListener {
    void onCompletion(String data, Exception exception);
}
