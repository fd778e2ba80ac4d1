/*
 * Links a third-party account to the user who is currently signed in. The constructor checks that
 * the platform app is installed, prompting if it is not, and then starts a platform-info request.
 * The SDK reports back through authListener, which extracts the union id and token and fetches a
 * user access token with the current session id. It then calls the passport bind and reports the
 * outcome to the ThirdBindCallback. The host activity must forward onActivityResult so the SDK can
 * finish the authorization.
 */
package com.drabetro.qjwb.utils.umeng;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.me.bean.UserAccessTokenResponse;
import com.h24.me.relation.AccessTokenRequest;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbResultListener;

import java.util.Map;

/**
 * 绑定第三方帐号
 */
public class ThirdBindHelper {

    private Activity activity;
    private UMShareAPI shareApi = null;
    /**
     * unionId, accessToken, authType and thirdName are filled in onComplete and read later by the
     * nested asynchronous callbacks, so they hold the values of the most recent authorization.
     */
    private String unionId;
    private String accessToken;
    private int authType;
    private String thirdName;
    private ThirdBindCallback callback;

    public ThirdBindHelper(@NonNull Activity activity, SHARE_MEDIA shareMedia, ThirdBindCallback callback) {
        this.activity = activity;
        this.callback = callback;
        shareApi = UMShareAPI.get(activity);
        boolean isInstalled = ShareAppChecker.checkInstalled(shareMedia, true);
        if (isInstalled) {
            // authListener is declared below but is already assigned here, because field
            // initializers run before the constructor body.
            shareApi.getPlatformInfo(this.activity, shareMedia, authListener);
        }
     }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map != null) {
                // An "errcode" key means the profile request failed. It falls back to a full OAuth
                // verification with the same listener, which calls onComplete again with a new
                // map.
                if (map.containsKey("errcode")) {
                    shareApi.doOauthVerify(activity, share_media, authListener);
                    return;
                }
                unionId = map.get("unionid");

                // Uses "uid" as the identifier when the result has no union id.
                if (TextUtils.isEmpty(unionId)) {
                    unionId = map.get("uid");
                }

                accessToken = map.get("accessToken");
                // Starts from the WEIXIN values (1, "wei_xin"), and only QQ and SINA override
                // them, so WEIXIN_CIRCLE or any other platform also binds as type 1.
                authType = 1;
                thirdName = "wei_xin";
                switch (share_media) {
                    case QQ:
                        authType = 2;
                        thirdName = "qq";
                        break;
                    case WEIXIN:
                        authType = 1;
                        thirdName = "wei_xin";
                        break;
                    case SINA:
                        authType = 3;
                        thirdName = "wei_bo";
                        break;
                    default:
                        break;
                }
                // The bind call needs a user access token from the server, fetched with the
                // current session id. A null response ends the flow, and a request error goes only
                // to the base callback, so ThirdBindCallback is not called in either case.
                new AccessTokenRequest(new BaseApiCallback<UserAccessTokenResponse>() {
                    @Override
                    public void onSuccess(UserAccessTokenResponse userAccessTokenResponse) {
                        if (userAccessTokenResponse != null) {
                            ZbPassport.bindThirdParty(unionId, authType, accessToken, userAccessTokenResponse.accessToken, new ZbResultListener() {
                                @Override
                                public void onSuccess() {
                                    if (callback != null) {
                                        callback.onBindSuccess(thirdName);
                                    }
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    if (callback != null) {
                                        // Passes the stored platform name, id and token along with
                                        // the passport code and message, so the caller has what it
                                        // needs to act on the failure.
                                        callback.onBindFailure(thirdName, unionId, accessToken,code,msg);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String s, int i) {
                        super.onError(s, i);
                    }

                }).execute(UserBiz.getInstance().getSessionId());
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Errors and cancellations from the SDK both show the same toast and do not call
            // ThirdBindCallback.
            ToastUtils.showShortToast(AppUtils.getContext(), "绑定失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showShortToast(AppUtils.getContext(), "绑定失败");
        }
    };

    /**
     * Must be called from the host activity's onActivityResult, because the SDK delivers the
     * authorization result through it.
     */
    public void onActivityResult(int i, int i1, Intent intent) {
        shareApi.onActivityResult(i, i1, intent);
    }

    public static String getString(@StringRes int resId) {
        return AppUtils.getString(resId);
    }
}
