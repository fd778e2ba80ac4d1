// Stand-in for the passport sign-in SDK's AccountApi (the SDK is not served by a registry). The
// sign-in service is not rebuilt: every request answers through its callback, on the main thread,
// that the service is not available. It never reports a verified code or a login.
package com.passport.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AccountApi {

    static final int CODE_UNAVAILABLE = -1;
    static final String MSG_UNAVAILABLE = "登录服务不可用";

    public static void verifySmsCode(Context context, String phone, String smsUuid, String password, final VerifyCallback callback) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.onError(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
            }
        });
    }

    public static void loginWithPassword(Context context, String phone, String password, final LoginCallback callback) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.onError(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
            }
        });
    }

    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
