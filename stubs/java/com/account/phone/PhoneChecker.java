// Stand-in for the account phone-check SDK's PhoneChecker (the SDK is not served by a registry).
// The account service is not rebuilt: a check answers through its callback, on the main thread,
// that the service is not available.
package com.account.phone;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneChecker {

    private static final int CODE_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "登录服务不可用";

    public static void checkRegistered(Context context, String phone, final PhoneCheckCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckFailure(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
            }
        });
    }
}
