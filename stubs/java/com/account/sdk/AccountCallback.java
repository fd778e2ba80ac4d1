// Stand-in for the account sign-in SDK's AccountCallback (the SDK is not served by a registry):
// whether a phone number has an account already, or why it could not be checked.
package com.account.sdk;

public interface AccountCallback {

    void onAccountChecked(boolean registered, String desc);

    void onAccountError(int errorCode, String errorDesc);
}
