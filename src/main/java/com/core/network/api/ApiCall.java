package com.core.network.api;

import app.network.request.cache.CachePolicy;
import network.callback.DetailedCallback;

/**
 * A request to the API: its path and parameters, sent with {@link #execute(Object...)} and answered
 * on its callback on the main thread. The setters return the request itself.
 */
public interface ApiCall {

    /**
     * The path of the API (or a full URL); a path is resolved against the API base URL.
     */
    String getPath();

    /**
     * Puts the arguments of execute into the request's parameters.
     */
    void buildParams(Object... params);

    <T> DetailedCallback<T> getCallback();

    /**
     * Sends the request.
     *
     * @return the running call, or null when the request was not sent
     */
    ApiRequest execute(Object... args);

    /**
     * Sends the request again with the arguments of the last execute.
     */
    ApiRequest retry(boolean force);

    @Deprecated
    ApiRequest executeWithoutRetry();

    ApiCall addHeader(String name, String value);

    ApiCall addParam(String name, Object value);

    /**
     * A file path, sent as a file part of an upload.
     */
    ApiCall addStringParam(String key, String value);

    ApiCall setCache(CachePolicy cache);

    ApiCall setListener(ApiListener listener);

    ApiCall setMinDelay(long millis);

    /**
     * The tag bounds the request's life: a destroyed activity, a fragment whose view is destroyed,
     * or a detached view cancels it.
     */
    ApiCall setTag(Object tag);
}
