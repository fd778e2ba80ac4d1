package com.core.network.api;

import okhttp3.Call;

/**
 * The running call of one execute. The call is null when an interceptor held the request back;
 * cancel still marks it, so the held request reports a cancel when it is resumed.
 */
public class ApiRequest {
    private final Call call;
    private volatile boolean canceled;

    public ApiRequest(Call call) {
        this.call = call;
    }

    public void cancel() {
        canceled = true;
        if (call != null) call.cancel();
    }

    public boolean isCanceled() {
        return canceled || (call != null && call.isCanceled());
    }
}
