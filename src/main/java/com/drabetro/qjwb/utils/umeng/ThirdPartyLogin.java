/*
 * Signs a user in with a third-party account. When the client app is installed, the constructor
 * starts a platform-info request, and authListener stores the profile fields before
 * checkThirdParty asks the passport service whether the account exists. For an existing account,
 * loginThird returns an auth code, which loginWithAuthCode exchanges for an app session. A missing
 * account, or a session with no phone number, opens BindingPhoneActivity with the stored fields. A
 * loading dialog is opened only for WEIXIN and is updated or dismissed at each outcome, and the
 * host must forward onActivityResult.
 */
package com.drabetro.qjwb.utils.umeng;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.v.SuccessCallback;
import com.drabetro.qjwb.domain.ZBLoginBean;
import com.drabetro.qjwb.domain.eventbus.CloseZBLoginEvent;
import com.drabetro.qjwb.net.request.ThirdLoginRequest;
import com.drabetro.qjwb.net.request.UpdateClientIdRequest;
import com.drabetro.qjwb.ui.widget.dialog.LoadingDialog;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.activity.ActivityStack;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.compat.ActivityUtils;
import com.h24.me.activity.BindingPhoneActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.Entity.CheckPhoneInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCheckThirdListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方登录
 */
public final class ThirdPartyLogin {
    /**
     * The fields below are filled in onComplete and shared by every later step, including the
     * extras sent to the binding screen, so they describe only the most recent authorization.
     */
    private UMShareAPI shareApi;
    private SHARE_MEDIA shareMedia;
    private Map<String, String> thirdPartyInfo;
    private String unionId;
    private String openId;
    private String accessToken;
    private String sessionId;//登录授权之后得到的sessionId
    private String nickName;
    private String iconUrl;
    private int authType; //微信：1  qq:2  微博：3
    private String thirdName;
    /**
     * Null means no dialog is shown, which turns showLoginResult into a no-op and makes
     * dismissLoadingDialog do nothing.
     */
    public LoadingDialog loadingDialog;
    /**
     * Receives the new session id after a login that already has a phone number.
     */
    private SuccessCallback loginListener;

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map != null) {
                // An "errcode" key means the profile request failed. It retries through a full
                // OAuth verification, which calls onComplete again.
                if (map.containsKey("errcode")) {
                    shareApi.doOauthVerify(AppUtils.getTopActivity(), share_media, authListener);
                    return;
                }
                thirdPartyInfo = map;

                shareMedia = share_media;

                accessToken = map.get("accessToken");

                // Reset to empty strings so values from an earlier authorization cannot carry
                // over; thirdName stays empty for any platform other than the three named below.
                unionId = "";
                openId = "";
                thirdName = "";
                iconUrl = map.get("profile_image_url");
                nickName = map.get("screen_name");

                // WEIXIN and QQ give a separate openid and prefer unionid, falling back to uid.
                // Every other platform uses uid for both, so for SINA openId equals unionId.
                if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.QQ) {
                    openId = map.get("openid");
                    unionId = map.get("unionid");
                    if (TextUtils.isEmpty(unionId)) {
                        unionId = map.get("uid");
                    }
                } else {
                    openId = map.get("uid");
                    unionId = openId;
                }

                if (shareMedia == SHARE_MEDIA.WEIXIN) {
                    thirdName = "wei_xin";
                    // Only WEIXIN opens the loading dialog, and only when none exists yet. For QQ
                    // and SINA a dialog appears only if showLoadingDialog was called from outside.
                    if (loadingDialog == null) {
                        showLoadingDialog();
                    }
                } else if (shareMedia == SHARE_MEDIA.QQ) {
                    thirdName = "qq";
                } else if (shareMedia == SHARE_MEDIA.SINA) {
                    thirdName = "wei_bo";
                }
                // Any platform other than QQ or SINA is sent as type 1.
                switch (share_media) {
                    case QQ:
                        authType = 2;
                        break;
                    case SINA:
                        authType = 3;
                        break;
                    default:
                        authType = 1;
                        break;
                }
                checkThirdParty();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Both SDK failure and cancellation go through showLoginResult, which shows nothing
            // when no dialog exists.
            showLoginResult(false, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            showLoginResult(false, "授权失败");
        }
    };

    public ThirdPartyLogin(@NonNull Activity activity, SHARE_MEDIA media) {
        this.shareApi = UMShareAPI.get(activity);
        // When the app is not installed the constructor does nothing and shows no hint.
        // authListener is already set here because field initializers run before the constructor
        // body.
        boolean isInstalled = shareApi.isInstall(activity, media);
        if (isInstalled) {
            shareApi.getPlatformInfo(AppUtils.getTopActivity(), media, authListener);
        }
     }

    private void checkThirdParty() {
        // authType is sent as a string here but as an int to loginThird.
        ZbPassport.checkThird(String.valueOf(authType), unionId, accessToken, new ZbCheckThirdListener() {
            @Override
            public void onSuccess(CheckPhoneInfo info) {
                // An existing account continues to loginThird for an auth code. A new one goes
                // straight to phone binding, marked as a new user.
                if (info.isExist()) {
                    ZbPassport.loginThird(unionId, authType, accessToken, new ZbAuthListener() {
                        @Override
                        public void onSuccess(AuthInfo info) {
                            if (info != null) {
                                loginWithAuthCode(info.getCode());
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            dismissLoadingDialog();
                            ToastUtils.showShortToast(AppUtils.getContext(), "登录失败");
                        }
                    });
                } else {
                    startBindingPhone(true, null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showShortToast(AppUtils.getContext(), msg);
            }
         });
    }

    private void loginWithAuthCode(String code) {
        ThirdLoginRequest request =
                new ThirdLoginRequest(new BaseApiCallback<ZBLoginBean>() {

                    @Override
                    public void onSuccess(ZBLoginBean bean) {
                        // A result code of 0 means success. The phone number then decides whether
                        // the session is complete or the user must first bind a phone.
                        if ((bean != null) && (bean.getResultCode() == 0)) {
                            sessionId = bean.getSessionId();
                            if (!TextUtils.isEmpty(bean.getPhoneNo())) {
                                showLoginResult(true, "授权成功");

                                AnalyticsTracker.trackUserEventE();

                                // Stores the user id, session and profile in UserBiz before
                                // closing screens or notifying the listener, so both see the
                                // signed-in state.
                                UserBiz userBiz = UserBiz.getInstance();
                                userBiz.setUserId(bean.getUserId());
                                userBiz.setSessionId(sessionId);
                                userBiz.setPhone(bean.getPhoneNo());
                                userBiz.setNickname(bean.getNickName());
                                userBiz.setAvatar(bean.getIconUrl());

                                AnalyticsTracker.trackUserEventD();

                                // Sent with a null callback, so its outcome is not observed here.
                                new UpdateClientIdRequest(null)
                                        .execute(UserBiz.getInstance().getInviteCode());
                                // With more than one activity on the stack, a sticky
                                // CloseZBLoginEvent is posted so subscribers that register later
                                // still receive it. When this is the only activity, it starts
                                // MainActivity and finishes the current top activity instead.
                                if (ActivityStack.getInstance().getActivityCount() > 1) {
                                    EventBus.getDefault().postSticky(new CloseZBLoginEvent());
                                } else {
                                    Activity activity = AppUtils.getTopActivity();
                                    if (activity != null) {
                                        activity.startActivity(new Intent(AppUtils.getTopActivity(), MainActivity.class));
                                        activity.finish();
                                    }
                                }
                                if (loginListener != null) {
                                    loginListener.onSuccess(bean.getSessionId());
                                }
                                showLoginSuccessMessage(shareMedia);
                            } else {
                                // A session with no phone number is handed to the binding screen
                                // as an existing user, along with the bean and the session id just
                                // stored in the field.
                                startBindingPhone(false, bean);
                            }
                        } else {
                            // Falls back to generic failure text when there is no bean or the
                            // server message is empty. For example, a bean with code 1 and an
                            // empty message shows "授权失败".
                            String msg = bean == null ? "" : bean.getResultMsg();
                            if (TextUtils.isEmpty(msg)) {
                                msg = "授权失败";
                            }
                            showLoginResult(false, msg);
                        }
                    }

                    @Override
                    public void onError(String error, int code) {
                        String msg = error;
                        if (TextUtils.isEmpty(msg)) {
                            msg = "授权失败";
                        }
                        showLoginResult(false, msg);
                    }
                });
        request.setTag(AppUtils.getTopActivity());
        request.execute(unionId, openId, thirdName, code, nickName, iconUrl);
    }

    private void startBindingPhone(boolean isNewUser, ZBLoginBean bean) {
        // The dialog is dismissed first. If the top activity is missing or destroyed, the flow
        // ends without opening the screen.
        dismissLoadingDialog();
        Activity activity = AppUtils.getTopActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        Intent intent = new Intent(activity, BindingPhoneActivity.class);
        intent.putExtra("auth_type", authType);
        intent.putExtra("auth_uid", openId);
        intent.putExtra("auth_union_id", unionId);
        intent.putExtra("auth_access_token", accessToken);
        intent.putExtra("auth_name", nickName);
        intent.putExtra("auth_icon", iconUrl);
        intent.putExtra("auth_third_name", thirdName);
        intent.putExtra("auth_third_register_new", isNewUser);

        // An existing user carries the session from loginWithAuthCode and the login bean. A new
        // user gets whatever session UserBiz currently holds.
        if (!isNewUser) {
            intent.putExtra("session_id", sessionId);
            intent.putExtra("auth_data", bean);
        } else {
            intent.putExtra("session_id", UserBiz.getInstance().getSessionId());
        }
        activity.startActivity(intent);
    }
    
    public void showLoadingDialog() {
        Activity activity = AppUtils.getTopActivity();
        if (ActivityUtils.isActivityAlive(activity)) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        // Dismisses only while the dialog's context is alive, and clears the field only after a
        // successful dismiss. Exceptions from dismiss are swallowed, so the callback that called
        // it carries on.
        if (loadingDialog != null && ActivityUtils.isContextAlive(loadingDialog.getContext())) {
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Does nothing without a dialog. On success msg is always replaced by the success string. On
     * failure the given msg is kept unless it is empty.
     */
    public void showLoginResult(boolean isSuccess, String msg) {
        if (loadingDialog != null) {
            int imageResId = R.mipmap.day_reward_icon;
            if (isSuccess) {
                imageResId = R.mipmap.day_reward_icon;
                msg = AppUtils.getTopActivity().getString(R.string.zb_login_dialog_successful);
            } else {
                imageResId = R.mipmap.day_fail_icon;
                if (TextUtils.isEmpty(msg)) {
                    msg = AppUtils.getTopActivity().getString(R.string.zb_login_dialog_failed);
                }
            }
            // Hands the chosen icon and text to the dialog, which then closes itself;
            // loadingDialog keeps its reference afterwards.
            loadingDialog.showIconAndDismiss(imageResId, msg);
        }
    }

    /**
     * Records a login-page analytics event for QQ, SINA and WEIXIN, and any other platform is not
     * recorded.
     */
    private void showLoginSuccessMessage(SHARE_MEDIA media) {
        switch (media) {
            case QQ:
                AnalyticsTracker.trackLoginPage("QQ", "qq登录成功");
                break;
            case SINA:
                AnalyticsTracker.trackLoginPage("微博", "微博登录成功");
                break;
            case WEIXIN:
                AnalyticsTracker.trackLoginPage("微信", "微信登录成功");
                break;
        }
    }

    /**
     * Must be called from the host activity's onActivityResult so the SDK can complete
     * authorization.
     */
    public void onActivityResult(int i, int i1, Intent intent) {
        shareApi.onActivityResult(i, i1, intent);
    }

    /**
     * Must be set before the login completes, or the success is not reported.
     */
    public void setLoginListener(SuccessCallback loginListener) {
        this.loginListener = loginListener;
    }
}
