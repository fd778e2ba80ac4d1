// Stand-in for the account SMS SDK's SmsCodeSender (the SDK is not served by a registry). The SMS
// service is not rebuilt: no code is sent or verified, and each request answers through its
// callback, on the main thread, that the service is not available.
package com.account.sms;

import android.content.Context;

public class SmsCodeSender {

    public static void sendSmsCode(Context context, final SendCodeCallback callback, String phone) {
        SmsApi.answer(new Runnable() {
            @Override
            public void run() {
                callback.onError(SmsApi.CODE_UNAVAILABLE, SmsApi.MSG_UNAVAILABLE);
            }
        });
    }

    public static void verifySmsCode(Context context, final SmsCodeListener callback, String phone, String code) {
        SmsApi.answer(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(SmsApi.CODE_UNAVAILABLE, SmsApi.MSG_UNAVAILABLE);
            }
        });
    }
}
