// Stand-in for the account-check SDK's PhoneCheckListener (the SDK is not served by a registry):
// whether a phone number has an account, or why it could not be checked.
package com.account.check;

public interface PhoneCheckListener {

    void onPhoneChecked(boolean isRegistered, String phone);

    void onError(int code, String msg);
}
