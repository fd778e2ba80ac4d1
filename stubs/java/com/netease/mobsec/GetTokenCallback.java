// Stand-in for the NetEase risk-control SDK's GetTokenCallback (the SDK is not served by a
// registry).
package com.netease.mobsec;

public interface GetTokenCallback {

    void onResult(int code, String msg, String token);
}
