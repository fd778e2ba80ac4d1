// Stand-in for the passport sign-in SDK's PhoneStepCallback (the SDK is not served by a registry).
package com.passport.sdk;

public interface PhoneStepCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
