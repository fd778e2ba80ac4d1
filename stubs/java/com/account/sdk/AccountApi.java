// Stand-in for the account sign-in SDK's AccountApi (the SDK is not served by a registry). The
// sign-in service is not rebuilt: every request answers through its callback, on the main thread,
// that the service is not available, and no sign is ever held.
package com.account.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AccountApi {

    private static final int CODE_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "登录服务不可用";
    private static final AccountApi INSTANCE = new AccountApi();

    public static AccountApi getInstance() {
        return INSTANCE;
    }

    /** No registration succeeds, so there is no sign. */
    public String getSign() {
        return null;
    }

    public static void checkAccount(Context context, String phone, final AccountCallback callback) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.onAccountError(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
            }
        });
    }

    public static void requestVerificationCode(Context context, String phone, String password, final SendCodeCallback callback) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.onError(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
            }
        });
    }

    public static void register(Context context, String sessionToken, String code, final RegisterCallback callback) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.onError(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
            }
        });
    }

    private static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
