// Stand-in for the passport sign-in SDK's RegisterCallback (the SDK is not served by a registry).
package com.passport.sdk;

public interface RegisterCallback {

    void onSuccess(String token);

    void onFailure(int code, String msg);
}
