// Stand-in for the passport sign-in SDK's AccountApi (the SDK is not served by a registry). Its service is
// the passport stand-in of the app's API server (PassportService): a new password is set with the SMS
// sending whose code was checked (SmsApi.verifyCode), and a sign-in with phone and password answers a
// one-time grant that the app server's /user/thirdlogin takes. Each answer reaches its callback on the
// main thread; a refusal, or no server, reaches onError.
package com.passport.sdk;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class AccountApi {

    public static void verifySmsCode(Context context, String phone, String smsUuid, String password, final VerifyCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_number", phone);
        params.put("sms_uuid", smsUuid);
        params.put("new_password", password);
        PassportService.post("/web/oauth/reset_password", params, new PassportService.Answer() {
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

    public static void loginWithPassword(Context context, final String phone, String password, final LoginCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_number", phone);
        params.put("password", password);
        PassportService.post("/web/oauth/credential_auth", params, new PassportService.Answer() {
            @Override
            public void onData(JsonObject data) {
                callback.onSuccess(data.get("code").getAsString(), phone, "");
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
