/*
 * Lets a user sign in with a mobile number and SMS code, or through WeChat, Weibo or QQ, and
 * reports the outcome to the screen that opened it. Requesting a code goes through SmsCodeHelper
 * and starts a resend countdown on the get-code button. Submitting the code calls
 * ZbPassport.loginCaptcha, and ThirdLoginRequest exchanges the returned authorization code for a
 * session stored in UserBiz. The loginSucceeded flag is set by a successful exchange or a sticky
 * close event, and finish() reads it to decide between broadcasting success and retrying pending
 * tasks, or cancelling them. A SuccessCallback is taken once from SoftCache, handed to third-party
 * logins, and called with the session id on success.
 */
package com.h24.me.activity.txz;

import com.drabetro.qjwb.utils.click.RateLimiter;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.ShareUrlParams;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.drabetro.qjwb.common.listener.v.SuccessCallback;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.binding.ZbtxzLoginBinding;
import com.drabetro.qjwb.domain.ZBLoginBean;
import com.drabetro.qjwb.domain.eventbus.CloseZBLoginEvent;
import com.drabetro.qjwb.domain.eventbus.ZBCloseActEvent;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.net.request.UpdateClientIdRequest;
import com.drabetro.qjwb.net.request.ThirdLoginRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.cache.SoftCache;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareAppChecker;
import com.drabetro.qjwb.utils.umeng.ThirdPartyLogin;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.activity.ActivityStack;
import com.h24.me.activity.FeedbackActivity;
import com.h24.me.bean.FeedBackPurpose;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class ZBLoginActivity extends BaseActivity {
    /**
     * These are the result codes set by finish(): success when loginSucceeded is true, cancelled
     * otherwise.
     */
    public static final int RESULT_LOGIN_SUCCESS = 101;
    public static final int RESULT_LOGIN_CANCELLED = 102;

    /**
     * This is the resend countdown on the get-code button, cancelled on finish, on a failed login
     * and on a failed send.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays null until a third-party button passes its checks. onActivityResult forwards results
     * only when it is set.
     */
    @NonNull
    private ThirdPartyLogin shareHelper;
    /**
     * Decides what finish() reports. It becomes true only after a successful exchange or a close
     * event, and the close button and back key set it false.
     */
    private boolean loginSucceeded = false;
    private String phoneNumber;
    /**
     * This single-use callback is taken from SoftCache. The phone login path nulls it after
     * calling it, so finish() does not call it a second time.
     */
    private SuccessCallback loginCallback;
    private ZbtxzLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZbtxzLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.inputMobile.setOnClickListener(this::onClick);
        binding.btnLoginClose.setOnClickListener(this::onClick);
        binding.loginBtn.setOnClickListener(this::onClick);
        binding.btnLoginWechat.setOnClickListener(this::onClick);
        binding.btnLoginWeibo.setOnClickListener(this::onClick);
        binding.btnLoginQq.setOnClickListener(this::onClick);
        binding.btnFeedback.setOnClickListener(this::onClick);
        binding.btnGetValidationCode.setOnClickListener(this::onClick);
        binding.tvProtocal.setOnClickListener(this::onClick);
        binding.tvPrivacy.setOnClickListener(this::onClick);

        // Registration here pairs with the unregister in onDestroy. Sticky events posted before
        // this point are delivered as soon as the activity registers.
        EventBus.getDefault().register(this);
        loadLoginCallback();
        setupInputWatchers();
    }

    private void loadLoginCallback() {
        // Because the entry is removed after reading, the callback belongs to this activity
        // instance only, and a later login screen finds nothing.
        Object cb = SoftCache.getInstance().get("cloud_login");
        if (cb instanceof SuccessCallback) {
            loginCallback = (SuccessCallback) cb;
            SoftCache.getInstance().remove("cloud_login");
        }
    }

    private void setupInputWatchers() {
        binding.inputMobile.addTextChangedListener(new PhoneInputWatcher(binding.inputMobile));
        binding.inputCode.addTextChangedListener(new PhoneInputWatcher(binding.inputCode));

        // Both buttons start disabled, and the watchers enable them as the fields fill.
        binding.loginBtn.setEnabled(false);
        setLoginButtonEnabled(false);
    }

    /**
     * Returns true when the agreement box is unchecked, which means the caller must stop. Before
     * returning, it hides the keyboard and shows the agreement tip.
     */
    private boolean checkAgreement() {
        if (!binding.cbAgree.isChecked()) {
            AppUtils.hideSoftKeyboard(binding.inputCode);
            showToast(getString(R.string.agree_tip));
            return true;
        }
        return false;
    }

    /**
     * One watcher class serves both fields. watchedView tells which field changed, and both field
     * lengths are read fresh from the binding on every change.
     */
    private class PhoneInputWatcher extends SimpleTextWatcher {
        private View watchedView;

        PhoneInputWatcher(View view) {
            watchedView = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            int pwdLen = binding.inputMobile.getText() == null ? 0 : binding.inputMobile.getText().length();
            int smsLen = binding.inputCode.getText() == null ? 0 : binding.inputCode.getText().length();

            // Edits to the mobile field only toggle the get-code button, which is enabled at
            // exactly 11 characters.
            if (watchedView == binding.inputMobile) {
                setLoginButtonEnabled(pwdLen == 11);
            }

            if (watchedView == binding.inputCode) {
                // The login button needs an 11-character mobile number and a non-empty code. For
                // example, 11 characters plus the code 1234 enables it with the active background,
                // while a 10-character number keeps it disabled.
                if (pwdLen != 11 || smsLen == 0) {
                    binding.loginBtn.setEnabled(false);
                    binding.loginBtn.setBackgroundResource(R.drawable.bg_btn_submit_zb_login);
                } else {
                    binding.loginBtn.setEnabled(true);
                    binding.loginBtn.setBackgroundResource(R.drawable.bg_btn_login_zb_password);
                }
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_mobile:
                binding.inputMobile.setCursorVisible(true);
                break;
            case R.id.btn_login_close:
                // Closing counts as a cancelled login, so finish() cancels pending tasks.
                loginSucceeded = false;
                finish();
                break;
            case R.id.login_btn:
                // Each login path drops rapid repeat clicks before running any other check.
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                // An invalid number puts the button back to normal and stops before the agreement
                // check.
                if (!AppUtils.isPhoneNumber(binding.inputMobile.getText().toString())) {
                    binding.loginBtn.showNormal();
                    showToast(getString(R.string.error_phone_num));
                    return;
                }
                if (checkAgreement()) {
                    return;
                }
                // The loading state lasts until the passport call or the server exchange reports
                // back.
                binding.loginBtn.showLoading();
                submitCaptchaLogin();
                break;
            case R.id.tv_protocal:
                // 跳转到协议页面
                ContentRouter.openSettingProtocol(getActivity());
                break;
            case R.id.tv_privacy:
                // 跳转到隐私协议页面
                final String url = new ShareUrlParams(ServerUrls.getPrivacyUrl()).setShareable(false).buildUrl();
                startActivity(BrowserActivity.createIntent(url, getString(R.string.setting_privacy), 0));
                break;
            case R.id.btn_feedback:
                startActivity(ActivityIntentBuilder
                    .of(FeedbackActivity.class)
                    .putExtra("feedback_purpose", FeedBackPurpose.ACCOUNT_ABNORMAL)
                    .build());
                break;
            case R.id.btn_login_wechat:// 微信登录
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                if (!ShareAppChecker.checkInstalled(SHARE_MEDIA.WEIXIN, true)) {
                    return;
                }
                if (checkAgreement()) {
                    return;
                }
                // Each tap builds a new helper that replaces any earlier one, and onActivityResult
                // forwards results to whichever helper is current.
                shareHelper = new ThirdPartyLogin(this, SHARE_MEDIA.WEIXIN);
                shareHelper.setLoginListener(loginCallback);
                break;
            case R.id.btn_login_weibo:// 微博登录
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                if (!ShareAppChecker.checkInstalled(SHARE_MEDIA.SINA, true)) {
                    return;
                }
                if (checkAgreement()) {
                    return;
                }
                shareHelper = new ThirdPartyLogin(this, SHARE_MEDIA.SINA);
                shareHelper.setLoginListener(loginCallback);
                break;
            case R.id.btn_login_qq:// QQ登录
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                if (!ShareAppChecker.checkInstalled(SHARE_MEDIA.QQ, true)) {
                    return;
                }
                if (checkAgreement()) {
                    return;
                }
                shareHelper = new ThirdPartyLogin(this, SHARE_MEDIA.QQ);
                shareHelper.setLoginListener(loginCallback);
                break;
            case R.id.btn_getValidationCode:
                requestCaptcha();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after a third-party login has created the helper, and the
        // loading dialog is shown for every such result.
        if (shareHelper != null) {
            // 显示loading
            shareHelper.showLoadingDialog();
            // For request code 5650, a cancelled result is reported as an authorization failure
            // before the helper receives it.
            if (requestCode == 5650 && resultCode == RESULT_CANCELED) {
                shareHelper.showLoginResult(false, "授权失败");
            }
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped so that an exception from EventBus does not stop teardown.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The subscription is sticky so a close event posted before this screen registered still
     * closes it. Removing the sticky event stops it from closing later login screens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBase event) {
        if (event instanceof CloseZBLoginEvent) {// 关闭登录页面
            EventBus.getDefault().removeStickyEvent(event);
            // Both event types count as a successful login, so finish() broadcasts success and
            // retries pending tasks.
            loginSucceeded = true;
            finish();
        } else if (event instanceof ZBCloseActEvent) {
            EventBus.getDefault().removeStickyEvent(event);
            loginSucceeded = true;
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen as cancelled only when other activities sit below it. If this is
        // the only activity, or the press repeats or comes too fast, the default handling runs
        // instead.
        if (ActivityStack.getInstance().getActivityCount() > 1) {
            // 当登录页面不是第一个页面时才执行
            // 按一次返回关闭登录页面
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && event.getRepeatCount() == 0) {
                if (!RateLimiter.isRapidClick()) {
                    loginSucceeded = false;
                    finish();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 用通行证授权码登录
     */
    private void loginWithPhone(String phone, String sessionToken) {
        // The server exchange sends the phone twice, the type "phone_number" and the passport
        // authorization code. Result code 0 is the only success.
        new ThirdLoginRequest(new BaseApiCallback<ZBLoginBean>() {

            @Override
            public void onSuccess(@NonNull ZBLoginBean result) {
                if (result.getResultCode() == 0) {
                    // 登陆成功
                    AnalyticsTracker.trackUserEventE();
                    final UserBiz biz = UserBiz.getInstance();
                    biz.setSessionId(result.getSessionId());
                    biz.setAvatar(result.getIconUrl());
                    biz.setNickname(result.getNickName());
                    biz.setUserId(result.getUserId());
                    biz.setPhone(result.getPhoneNo());
                    AnalyticsTracker.trackUserEventD();

                    // This reports the client id to the server with the stored invite code, and
                    // the null callback means its result is ignored.
                    new UpdateClientIdRequest(null).setTag(ZBLoginActivity.this).execute(UserBiz.getInstance().getInviteCode());

                    // When the login screen is the only activity, the main screen is opened so the
                    // app has a screen left after this one finishes.
                    if (ActivityStack.getInstance().getActivityCount() <= 1) {//打开APP从登录页面登录进去的
                        startActivity(new Intent(AppUtils.getContext(), MainActivity.class));
                    }
                    // 记录登陆状态
                    loginSucceeded = true;
                    // Each successful phone login clears the stored wm_data value.
                    PreferencesHelper.of("wm_data").putValue(PrefKeys.KEY_WM_DATA, "").apply();

                    // 登录成功的时候的回调
                    if (loginCallback != null) {
                        loginCallback.onSuccess(result.getSessionId());
                        // Nulling the callback here stops finish() from calling it again.
                        loginCallback = null;
                    }
                    binding.loginBtn.showSuccess();
                    // This result gets replaced, because loginSucceeded is already true and the
                    // delayed finish() sets RESULT_LOGIN_SUCCESS.
                    setResult(RESULT_OK);
                    // Finishing after 1200 ms keeps the button's success state visible before the
                    // screen closes.
                    AppUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1200);

                    Analytics.create(getActivity(), "A0001", "登录", false)
                            .setEventName("手机登录")
                            .setEventDetail("手机")
                            .build()
                            .send();
                } else {
                    // A non-zero result code cancels the countdown and re-enables the get-code
                    // button so a fresh code can be requested.
                    binding.loginBtn.showNormal();
                    resetCaptchaButton();
                    showToast(result.getResultMsg());
                }
            }

            @Override
            public void onError(String error, int code) {
                // 登陆失败
                binding.loginBtn.showNormal();
                showToast(error);
                resetCaptchaButton();
            }
        }).setTag(this).execute(phone, phone,
                "phone_number", sessionToken);
    }

    /**
     * 用户通过短信验证码登录接口
     */
    private void submitCaptchaLogin() {
        // The number is read from the field again at submit time, rather than from the phoneNumber
        // that requestCaptcha saved.
        final String phone = binding.inputMobile.getText().toString();
        String captcha = binding.inputCode.getText().toString();
        ZbPassport.loginCaptcha(phone, captcha, new ZbAuthListener() {
            @Override
            public void onFailure(int code, String msg) {
                binding.loginBtn.showNormal();
                showToast(msg);
            }

            @Override
            public void onSuccess(AuthInfo authInfo) {
                // Only a non-null AuthInfo goes on to the server exchange, and its code becomes
                // the session token argument.
                if (authInfo != null) {
                    loginWithPhone(phone, authInfo.getCode());
                }
            }
        });
    }


    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    protected String getPageTitle() {
        return "登录页";
    }


    @Override
    public int getContentMode() {
        return 0;
    }

    private void requestCaptcha() {
        // The number is stored in the field before validation, so an invalid entry is kept too.
        phoneNumber = binding.inputMobile.getText().toString();
        if (!AppUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showResourceToast(getActivity(), R.string.error_phone_num);
            return;
        }
        // Success clears the code field and starts the countdown. Failure cancels any countdown
        // left from an earlier request.
        SmsCodeHelper.sendSmsCode(this, phoneNumber, new SmsCodeCallback() {
            @Override
            public void onSuccess() {
                startCountDown();
            }

            @Override
            public void onFailure() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
    }

    /**
     * Despite its name, this controls the get-code button, not the login button. A request to
     * enable is rechecked against the mobile length, so passing true with a 10-character number
     * still disables the button.
     */
    private void setLoginButtonEnabled(boolean enabled) {
        if (enabled) {
            enabled = binding.inputMobile.getText().length() == 11;
        }
        binding.btnGetValidationCode.setEnabled(enabled);
    }

    private void startCountDown() {
        // Clears any earlier code and moves focus to the code field for the new SMS.
        binding.inputCode.setText("");
        binding.inputCode.requestFocus();
        // The timer is kept so resetCaptchaButton and finish can cancel it.
        countDownTimer = SmsCodeHelper.startCountDown(this, binding.btnGetValidationCode, 60);
    }

    private void resetCaptchaButton() {
        // Cancelling skips onFinish, so the button's enabled state and text are restored by hand
        // below.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setLoginButtonEnabled(true);
        binding.btnGetValidationCode.setText("重新获取");
    }

    @Override
    public void finish() {
        // The close button, the back key, close events and the delayed success finish all pass
        // through here, which makes this the place where pending tasks are retried or cancelled.
        if (loginSucceeded) {
            setResult(RESULT_LOGIN_SUCCESS);
            LocalBroadcastManager.getInstance(AppUtils.getContext()).sendBroadcast(new Intent("login_success"));
            UserBiz.getInstance().retryPendingTasks();
            AppUtils.showAlertDialog();
        } else {
            setResult(RESULT_LOGIN_CANCELLED);
            UserBiz.getInstance().cancelPendingTasks();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // This reaches exits where the callback is still set, such as a close event, and takes the
        // session id from UserBiz.
        if (loginSucceeded && loginCallback != null) {
            loginCallback.onSuccess(UserBiz.getInstance().getSessionId());
        }
        super.finish();
    }
}
