// Stand-in for the account sign-in SDK's AccountApi (the SDK is not served by a registry). Its service is
// the passport stand-in of the app's API server (com.passport.sdk.PassportService): checkAccount tells
// whether the phone has an account; requestVerificationCode has that server send a four-digit code and
// answers the sending's token, under which the phone and password wait for register; register creates the
// account with the code sent last to that phone, answers the account's passport id, and holds the
// one-time grant (getSign) that the app server's /user/thirdlogin takes. Each answer reaches its callback
// on the main thread; a refusal, or no server, reaches the error callback.
package com.account.sdk;

import android.content.Context;

import com.google.gson.JsonObject;
import com.passport.sdk.PassportService;

import java.util.HashMap;
import java.util.Map;

public class AccountApi {

    private static final AccountApi INSTANCE = new AccountApi();
    /** Phone and password of each sending, by its token, until register. */
    private static final Map<String, String[]> PENDING = new HashMap<>();
    private volatile String sign;

    public static AccountApi getInstance() {
        return INSTANCE;
    }

    /** The grant of the last registration, or null. */
    public String getSign() {
        return sign;
    }

    /** Answers onAccountChecked(true, ...) when the phone has an account already. */
    public static void checkAccount(Context context, String phone, final AccountCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_number", phone);
        PassportService.post("/web/account/check_phone_number", params, new PassportService.Answer() {
            @Override
            public void onData(JsonObject data) {
                boolean registered = data.get("exist").getAsBoolean();
                callback.onAccountChecked(registered, registered ? "账号已存在" : "");
            }

            @Override
            public void onError(int code, String message) {
                callback.onAccountError(code, message);
            }
        });
    }

    public static void requestVerificationCode(Context context, final String phone, final String password, final SendCodeCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_number", phone);
        params.put("code_length", "4");
        PassportService.post("/web/security/send_security_code", params, new PassportService.Answer() {
            @Override
            public void onData(JsonObject data) {
                String token = data.get("uuid").getAsString();
                synchronized (PENDING) {
                    PENDING.put(token, new String[] {phone, password});
                }
                callback.onSuccess(token);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    public static void register(Context context, String sessionToken, String code, final RegisterCallback callback) {
        String[] pending;
        synchronized (PENDING) {
            pending = PENDING.get(sessionToken);
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone_number", pending == null ? null : pending[0]);
        params.put("password", pending == null ? null : pending[1]);
        params.put("security_code", code);
        PassportService.post("/web/oauth/register", params, new PassportService.Answer() {
            @Override
            public void onData(JsonObject data) {
                synchronized (PENDING) {
                    PENDING.remove(sessionToken);
                }
                INSTANCE.sign = data.get("code").getAsString();
                callback.onSuccess(data.get("passport_id").getAsString());
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
