// Stand-in for the account SMS SDK's SmsCodeListener (the SDK is not served by a registry).
package com.account.sms;

public interface SmsCodeListener {

    void onSuccess();

    void onFailure(int type, String errorMsg);
}
