// Stand-in for the account SMS SDK's SmsApi (the SDK is not served by a registry). The SMS
// service is not rebuilt: no code is sent or verified, and each request answers through its
// callback, on the main thread, that the service is not available.
package com.account.sms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SmsApi {

    static final int CODE_UNAVAILABLE = -1;
    static final String MSG_UNAVAILABLE = "短信服务不可用";

    public static void requestCode(Context context, final SendCodeCallback callback, String phone) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.onError(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
            }
        });
    }

    public static void verifyCode(Context context, final VerifyCodeCallback callback, String phone, String code) {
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
