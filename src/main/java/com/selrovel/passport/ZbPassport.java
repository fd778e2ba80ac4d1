/*
 * Static front for the passport service: init builds the config and a new PassportApi, and each
 * other call forwards its arguments to that api with the caller's listener. init must run first,
 * since until then api is null and every forwarding call fails. The captcha type in the config is
 * set through onInit, and the two dialog methods open the motion captcha with the type names
 * "blockPuzzle" and "clickWord" that the config can hold.
 */
package com.selrovel.passport;

import android.content.Context;
import android.util.Log;

import com.selrovel.passport.captcha.MotionCaptchaDialog;
import com.selrovel.passport.captcha.listener.OnMotionResultSuccessListener;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCheckThirdListener;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;
import com.selrovel.passport.listener.ZbImageListener;
import com.selrovel.passport.listener.ZbInitListener;
import com.selrovel.passport.listener.ZbResultListener;

/**
 * The passport (sign-in service) client: init once with the service's host and the app's client id,
 * then each call goes out through PassportApi and answers on the main thread.
 */
public class ZbPassport {
    private static final String TAG = "ZbPassport";
    /**
     * volatile so the config and api written by init are seen by calls on other threads.
     */
    private static volatile ZbConfig config;
    private static volatile PassportApi api;

    /**
     * Keeps the settings and asks the service which captcha it wants; a failed init leaves the
     * captcha off, so SMS codes are requested directly.
     */
    public static void init(Context context, ZbConfig.Builder builder) {
        // Each call to init replaces both config and api.
        final ZbConfig newConfig = builder.build();
        config = newConfig;
        api = new PassportApi();
        // The listener reads newConfig rather than the field, so its log reports the config of
        // this init even if init runs again before it answers.
        api.init(new ZbInitListener() {
            @Override
            public void onSuccess() {
                if (newConfig.isDebug()) {
                    Log.d(TAG, "init ok, captcha: " + newConfig.getCaptchaType());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure is only logged; captchaType stays null.
                Log.w(TAG, "init failed: " + code + " " + msg);
            }
        });
    }

    public static ZbConfig getZbConfig() {
        return config;
    }

    /**
     * Called with the init answer.
     */
    public static void onInit(String captchaType) {
        // Ignored before init, since there is no config to hold the type.
        if (config != null) {
            config.setCaptchaType(captchaType);
        }
    }

    public static void sendCaptcha(String phone, String captcha, ZbResultListener listener) {
        api.sendSecurityCode(phone, captcha, listener);
    }

    /**
     * For image captchas: captchaKey is the key of the image from getGraphicsNew, sent with the
     * typed answer in captcha.
     */
    public static void sendCaptcha(String phone, String captcha, String captchaKey, ZbResultListener listener) {
        api.sendSecurityCodeWithKey(phone, captcha, captchaKey, listener);
    }

    public static void getGraphicsNew(ZbImageListener listener) {
        api.getCaptchaImageNew(listener);
    }

    public static void sendCaptchaByMotion(String phone, String verification, ZbResultListener listener) {
        api.sendSecurityCodeNewCaptcha(phone, verification, listener);
    }

    public static void showBlockCaptchaDialog(Context context, OnMotionResultSuccessListener listener) {
        MotionCaptchaDialog.show(context, "blockPuzzle", "向右拖动滑块完成拼图", listener);
    }

    public static void showWordCaptchaDialog(Context context, OnMotionResultSuccessListener listener) {
        MotionCaptchaDialog.show(context, "clickWord", "拖动滑块到最右完成验证", listener);
    }

    public static void loginCaptcha(String phone, String smsCode, ZbAuthListener listener) {
        api.authenticateSecurityCode(phone, smsCode, listener);
    }

    public static void checkThird(String authType, String authUid, String authToken, ZbCheckThirdListener listener) {
        api.checkRegister(authType, authUid, authToken, listener);
    }

    /**
     * Argument order and types differ from checkThird: here authUid comes first and authType is an
     * int.
     */
    public static void loginThird(String authUid, int authType, String authToken, ZbAuthListener listener) {
        api.authenticateThirdParty(authUid, authType, authToken, listener);
    }

    /**
     * @param accessToken the signed-in user's passport token
     */
    public static void bindThirdParty(String authUid, int authType, String authToken, String accessToken,
                                      ZbResultListener listener) {
        api.bindThirdParty(authUid, authType, authToken, accessToken, listener);
    }

    public static void unBindThirdParty(int authType, String accessToken, ZbResultListener listener) {
        api.unbindThirdParty(authType, accessToken, listener);
    }

    /**
     * Sends the phone and SMS code together with the third-party account's uid, type and token in
     * one register request.
     */
    public static void registerThirdBindPhone(String phone, String smsCode, String authUid, int authType,
                                              String authToken, ZbAuthListener listener) {
        api.register(phone, smsCode, authUid, authType, authToken, listener);
    }

    public static void changePhoneNum(String newPhone, String smsCode, String accessToken, ZbResultListener listener) {
        api.alterPhoneNumber(newPhone, smsCode, accessToken, listener);
    }

    public static void getAccountDetail(String accessToken, ZbGetAccountInfoListener listener) {
        api.getAccountDetail(accessToken, listener);
    }
}
