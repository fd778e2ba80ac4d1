// Stand-in for the passport sign-in SDK's VerifyCallback (the SDK is not served by a registry).
package com.passport.sdk;

public interface VerifyCallback {

    void onError(int code, String msg);

    void onSuccess();
}
