// Stand-in for the account sign-in SDK's SendCodeCallback (the SDK is not served by a registry).
package com.account.sdk;

public interface SendCodeCallback {

    void onError(int code, String message);

    void onSuccess(String sessionToken);
}
