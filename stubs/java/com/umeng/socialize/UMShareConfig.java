// Stand-in for the Umeng share SDK's UMShareConfig (the share SDK is not served by a registry):
// whether reading a user's platform info asks for sign-in first.
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }

    boolean needsAuthOnGetUserInfo() {
        return needAuthOnGetUserInfo;
    }
}
