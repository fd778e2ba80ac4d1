// Stand-in for the account-check SDK's AccountApi (the SDK is not served by a registry). Its service is
// the passport stand-in of the app's API server (com.passport.sdk.PassportService), which tells whether a
// phone number has an account; the answer reaches the listener on the main thread, a refusal or no server
// its onError.
package com.account.check;

import android.content.Context;

import com.google.gson.JsonObject;
import com.passport.sdk.PassportService;

import java.util.HashMap;
import java.util.Map;

public class AccountApi {

    public static void checkPhoneRegistered(Context context, final String phone, final PhoneCheckListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_number", phone);
        PassportService.post("/web/account/check_phone_number", params, new PassportService.Answer() {
            @Override
            public void onData(JsonObject data) {
                listener.onPhoneChecked(data.get("exist").getAsBoolean(), phone);
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }
}
