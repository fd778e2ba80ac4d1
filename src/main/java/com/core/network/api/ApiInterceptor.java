package com.core.network.api;

/**
 * Runs before a request is sent. Returning true takes the request over: it is not sent now, and the
 * interceptor is expected to resume it later with {@link ApiCall#retry(boolean)}.
 */
public interface ApiInterceptor {

    boolean intercept(ApiCall request);
}
