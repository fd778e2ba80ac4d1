// Stand-in for the account-check SDK's AccountApi (the SDK is not served by a registry). The
// account service is not rebuilt: a check answers through its listener, on the main thread, that
// the service is not available.
package com.account.check;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AccountApi {

    private static final int CODE_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "登录服务不可用";

    public static void checkPhoneRegistered(Context context, String phone, final PhoneCheckListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
            }
        });
    }
}
