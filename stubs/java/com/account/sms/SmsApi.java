// Stand-in for the account SMS SDK's SmsApi (the SDK is not served by a registry). Its service is the
// passport stand-in of the app's API server (com.passport.sdk.PassportService): a requested six-digit code
// is sent by that server (it writes it to its log), which answers the sending's uuid; a code verifies only
// if it is the one sent last to that phone. Each answer reaches its callback on the main thread; a refusal,
// or no server, reaches onError.
package com.account.sms;

import android.content.Context;

import com.google.gson.JsonObject;
import com.passport.sdk.PassportService;

import java.util.HashMap;
import java.util.Map;

public class SmsApi {

    public static void requestCode(Context context, final SendCodeCallback callback, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_number", phone);
        PassportService.post("/web/security/send_security_code", params, new PassportService.Answer() {
            @Override
            public void onData(JsonObject data) {
                callback.onSuccess(data.get("uuid").getAsString());
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    public static void verifyCode(Context context, final VerifyCodeCallback callback, String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_number", phone);
        params.put("security_code", code);
        PassportService.post("/web/security/check_security_code", params, new PassportService.Answer() {
            @Override
            public void onData(JsonObject data) {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
