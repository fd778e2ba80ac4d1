// Stand-in for the passport sign-in SDK's SendCodeCallback (the SDK is not served by a registry).
package com.passport.sdk;

public interface SendCodeCallback {

    void onSuccess(String sessionKey);

    void onFailure(int code, String msg);
}
