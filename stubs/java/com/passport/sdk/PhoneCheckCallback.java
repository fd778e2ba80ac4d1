// Stand-in for the passport sign-in SDK's PhoneCheckCallback (the SDK is not served by a
// registry): whether a phone number already has an account.
package com.passport.sdk;

public interface PhoneCheckCallback {

    void onPhoneCheckResult(boolean exists, String msg);

    void onPhoneCheckError(int code, String msg);
}
