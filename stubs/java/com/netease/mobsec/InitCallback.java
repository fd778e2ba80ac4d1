// Stand-in for the NetEase risk-control SDK's InitCallback (the SDK is not served by a registry).
package com.netease.mobsec;

public interface InitCallback {

    void onResult(int code, String msg);
}
