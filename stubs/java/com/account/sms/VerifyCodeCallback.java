// Stand-in for the account SMS SDK's VerifyCodeCallback (the SDK is not served by a registry).
package com.account.sms;

public interface VerifyCodeCallback {

    void onError(int code, String msg);

    void onSuccess();
}
