package com.calbedor.tasdk.httpservice;

/**
 * Outcome of a JSON array upload: the raw reply on success, the exception on failure.
 */
public interface HttpJsonArrayRequestListener {
    void onCompletion(String data, Exception exception);
}
