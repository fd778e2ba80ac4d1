// Stand-in for the passport sign-in SDK's LoginCallback (the SDK is not served by a registry).
package com.passport.sdk;

public interface LoginCallback {

    void onError(int code, String msg);

    void onSuccess(String token, String detail, String extra);
}
