// Stand-in for the Umeng share SDK's UMShareAPI (the share SDK is not served by a registry). It
// checks for the platform's app on the device for real; sign-in through a platform is a service
// that is not rebuilt, so such requests answer with an error through the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context context;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** True when the platform's own app is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            context.getPackageManager().getPackageInfo(media.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        answerSignInUnavailable(media, ACTION_AUTHORIZE, listener);
    }

    /** With sign-in required before reading user info, the failure is the sign-in's. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        answerSignInUnavailable(media, config.needsAuthOnGetUserInfo() ? ACTION_AUTHORIZE : ACTION_GET_PROFILE, listener);
    }

    /**
     * Shares go to the platform's app with a plain send intent and sign-in answers at once, so no
     * started activity has a result waiting here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answerSignInUnavailable(final SHARE_MEDIA media, final int action, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(media);
                listener.onError(media, action, new UnsupportedOperationException("Sign-in through " + media + " is not available"));
            }
        });
    }
}
