/*
 * Final step of a password reset: the user types a new password for a phone number whose SMS code
 * was already sent. The screen then submits the phone number, SMS session id and that password for
 * verification, logs in with the same password, and exchanges the returned token for an app
 * session. Text changes decide whether the submit button is enabled and put the field back to
 * masked mode when it is emptied. The eye icon toggles plain or masked display, and both paths
 * keep the shared passwordVisible flag in step. Submission chains three asynchronous calls, and
 * each one starts only from the previous call's success callback.
 */
package com.h24.me.activity.txz;

import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.passport.sdk.LoginCallback;
import com.passport.sdk.VerifyCallback;
import com.passport.sdk.AccountApi;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.net.request.ThirdLoginRequest;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.domain.ZBLoginBean;
import com.drabetro.qjwb.domain.eventbus.ZBCloseActEvent;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.h24.common.base.BaseActivity;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.activity.ActivityStack;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the TextWatcher of passwordText in onCreate; of the three watcher callbacks,
 * only onTextChanged does any work.
 */
public class ZBChangePasswordActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.password_text)
    EditText passwordText;
    @BindView(R.id.verification_code_see_btn)
    ImageView verificationCodeSeeBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    /**
     * Both fields are read from the launching intent in onCreate; getStringExtra returns null when
     * an extra is missing, which replaces these empty defaults.
     */
    private String smsUuid = "";
    private String phoneNum = "";
    /**
     * True while the password is shown in plain text; onClick and onTextChanged keep it matched to
     * the eye icon and to the field's transformation method.
     */
    private boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zbtxz_password);
        ButterKnife.bind(this);
        // Shows the closed-eye icon so the icon agrees with passwordVisible being false at start.
        verificationCodeSeeBtn.setImageResource(R.mipmap.ic_zb_login_close);
        passwordText.addTextChangedListener(this);
        // The launching screen must supply both extras, since they are passed unchanged to the SMS
        // verification and password login calls.
        smsUuid = getIntent().getStringExtra("sms_uuid");
        phoneNum = getIntent().getStringExtra("phone_num");
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.zb_forget_password));
    }

    @Override
    protected String getPageTitle() {
        return "忘记密码页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @OnClick({R.id.verification_code_see_btn,R.id.login_btn})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verification_code_see_btn:
                // The toggle is refused on an empty field, so plain-text mode can only be entered
                // with text present; with length 0 the toast is shown and nothing else changes.
                int length = passwordText.getText().toString().length();
                if (length > 0) {
                    if (!passwordVisible) {
                        //未显示时，显示密码
                        passwordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        // Moves the caret back to the end of the text after the transformation
                        // change.
                        passwordText.setSelection(length);
                        verificationCodeSeeBtn.setImageResource(R.mipmap.ic_zb_login_see);
                        passwordVisible = true;
                    } else {
                        //否则隐藏密码
                        passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordText.setSelection(length);
                        verificationCodeSeeBtn.setImageResource(R.mipmap.ic_zb_login_close);
                        passwordVisible = false;
                    }
                } else {
                    ToastUtils.showShortToast(this, "输入密码后显示明文");
                }
                break;
            case R.id.login_btn:
                // RateLimiter blocks repeated submits, in addition to the debouncing click
                // listener that the binding class installs.
                if(!RateLimiter.isRapidClick()){
                    submitPasswordChange();
                }
                break;
        }
        // Reports every click to analytics, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Emptying the field while the password is shown returns it to masked mode and clears the
        // flag, matching the rule in onClick that plain-text display needs input.
        if (s.length() == 0 && passwordText.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            verificationCodeSeeBtn.setImageResource(R.mipmap.ic_zb_login_close);
            passwordVisible = false;
        }

        // Six characters is the minimum for submitting: at length 5 the button stays disabled, at
        // 6 it is enabled, and its background switches along with the state.
        if (s.length() >= 6) {
            loginBtn.setEnabled(true);
            loginBtn.setBackgroundResource(R.drawable.bg_btn_login_zb_password);
        } else {
            loginBtn.setEnabled(false);
            loginBtn.setBackgroundResource(R.drawable.bg_btn_submit_zb_login);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Turns the token from the password login into an app session through ThirdLoginRequest; a
     * result code of 0 means success, and any other code shows the server's message.
     */
    private void loginWithToken(String token) {
        new ThirdLoginRequest(new BaseApiCallback<ZBLoginBean>() {
            @Override
            public void onSuccess(@NonNull ZBLoginBean bean) {
                if (bean.getResultCode() == 0) {
                    ToastUtils.showCenterToast(ZBChangePasswordActivity.this, getString(R.string.login_zb_success), R.mipmap.day_reward_icon);
                    AnalyticsTracker.trackUserEventE();
                    // Copies the avatar, nickname, user id, session id and phone number from the
                    // response into the shared UserBiz instance.
                    UserBiz userSession = UserBiz.getInstance();
                    userSession.setAvatar(bean.getIconUrl());
                    userSession.setNickname(bean.getNickName());
                    userSession.setUserId(bean.getUserId());
                    userSession.setSessionId(bean.getSessionId());
                    userSession.setPhone(bean.getPhoneNo());
                    AnalyticsTracker.trackUserEventD();
                    // If other activities are still on the stack, this screen finishes and posts a
                    // sticky ZBCloseActEvent, so subscribers that register later still receive it;
                    // if it is the only activity, MainActivity is started from the top activity
                    // instead.
                    if (ActivityStack.getInstance().getActivityCount()>1){
                        finish();
                        EventBus.getDefault().postSticky(new ZBCloseActEvent());
                    } else {
                        AppUtils.getTopActivity().startActivity(new Intent(ZBChangePasswordActivity.this, MainActivity.class));
                    }
                    // Runs after either branch and overwrites the TOKEN entry in the wm_data
                    // preferences with an empty string.
                    PreferencesHelper.of("wm_data").putValue(PrefKeys.TOKEN, "").commit(false);
                } else {
                    showToast(bean.getResultMsg());
                }
            }

            @Override
            public void onError(String msg, int code) {
                showToast(msg);
            }
        })
                .setTag(AppUtils.getTopActivity())
                .execute(phoneNum, phoneNum, "phone_number", token);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key, outside the rapid-click window, finishes the
        // screen and consumes the event; repeats and rapid presses fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                && !RateLimiter.isRapidClick()) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void submitPasswordChange() {
        // Order matters: the SMS code is checked first, the password login runs only from its
        // success callback, and loginWithToken runs only from the login's success; any failure
        // shows its message and ends the chain.
        AccountApi.verifySmsCode(this, phoneNum, smsUuid, passwordText.getText().toString(), new VerifyCallback() {
            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess() {
                // Logs in with the same phone number and the password just submitted; only the
                // returned token is passed on, and detail and extra are not used.
                AccountApi.loginWithPassword(ZBChangePasswordActivity.this, phoneNum, passwordText.getText().toString(), new LoginCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(String token, String detail, String extra) {
                        loginWithToken(token);
                    }
                });
            }
        });
    }
}
