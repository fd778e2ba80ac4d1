// Stand-in for the NetEase risk-control SDK's WatchMan (the SDK is not served by a registry). The
// risk-control service is not rebuilt: init and getToken answer at once, through their callbacks,
// that the service is not available, and no token is issued.
package com.netease.mobsec;

import android.content.Context;

public class WatchMan {

    private static final int CODE_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "risk-control service not available";

    public static void init(Context context, String appKey, WatchManConf conf, InitCallback callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
        }
    }

    public static void getToken(GetTokenCallback callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, "");
        }
    }
}
