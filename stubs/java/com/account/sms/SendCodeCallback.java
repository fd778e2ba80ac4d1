// Stand-in for the account SMS SDK's SendCodeCallback (the SDK is not served by a registry).
package com.account.sms;

public interface SendCodeCallback {

    void onSuccess(String uuid);

    void onError(int code, String description);
}
