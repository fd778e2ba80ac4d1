// Stand-in for the account sign-in SDK's RegisterCallback (the SDK is not served by a registry).
package com.account.sdk;

public interface RegisterCallback {

    void onSuccess(String publicKey);

    void onError(int code, String message);
}
