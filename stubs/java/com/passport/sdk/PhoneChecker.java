// Stand-in for the passport sign-in SDK's PhoneChecker (the SDK is not served by a registry). The
// sign-in service is not rebuilt: every request answers through its callback, on the main thread,
// that the service is not available, and no session key is ever held.
package com.passport.sdk;

import android.content.Context;

public class PhoneChecker {

    private static final PhoneChecker INSTANCE = new PhoneChecker();

    public static PhoneChecker getInstance() {
        return INSTANCE;
    }

    /** No registration succeeds, so there is no session key. */
    public String getSessionKey() {
        return null;
    }

    public static void checkPhone(Context context, String phone, final PhoneCheckCallback callback) {
        AccountApi.answer(new Runnable() {
            @Override
            public void run() {
                callback.onPhoneCheckError(AccountApi.CODE_UNAVAILABLE, AccountApi.MSG_UNAVAILABLE);
            }
        });
    }

    public static void sendCode(Context context, String phone, String password, final SendCodeCallback callback) {
        AccountApi.answer(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(AccountApi.CODE_UNAVAILABLE, AccountApi.MSG_UNAVAILABLE);
            }
        });
    }

    public static void register(Context context, String sessionKey, String smsCode, final RegisterCallback callback) {
        AccountApi.answer(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(AccountApi.CODE_UNAVAILABLE, AccountApi.MSG_UNAVAILABLE);
            }
        });
    }

    public static void resetPassword(Context context, String phone, String smsUuid, String password, final PhoneStepCallback callback) {
        AccountApi.answer(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(AccountApi.CODE_UNAVAILABLE, AccountApi.MSG_UNAVAILABLE);
            }
        });
    }

    public static void login(Context context, String phone, String password, final LoginCallback callback) {
        AccountApi.answer(new Runnable() {
            @Override
            public void run() {
                callback.onError(AccountApi.CODE_UNAVAILABLE, AccountApi.MSG_UNAVAILABLE);
            }
        });
    }
}
