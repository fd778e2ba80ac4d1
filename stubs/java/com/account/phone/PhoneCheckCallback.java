// Stand-in for the account phone-check SDK's PhoneCheckCallback (the SDK is not served by a
// registry): whether a phone number has an account, or why it could not be checked.
package com.account.phone;

public interface PhoneCheckCallback {

    void onCheckResult(boolean exists, String message);

    void onCheckFailure(int errorCode, String errorMessage);
}
