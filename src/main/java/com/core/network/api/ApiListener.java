package com.core.network.api;

/**
 * A view that follows one request, such as a loading page: it learns its request when bound, shows
 * loading when the request starts, and hears its outcome on the main thread.
 */
public interface ApiListener {

    /**
     * Called when the listener is set on a request; a retry button reloads it with owner.retry(true).
     */
    void onAttach(ApiCall owner);

    void onStart();

    void onSuccess(Object data);

    void onError(String message, int code);

    void onCancel();
}
