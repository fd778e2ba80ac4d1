/*
 * Lets a user set a new password for a phone number checked on an earlier screen, then signs them
 * in with it. onCreate reads the phone number and SMS uuid from the launching intent. Typing
 * enables the submit button once the password reaches six characters, and the eye icon switches
 * between masked and plain text. Submitting calls PhoneChecker.resetPassword, then
 * PhoneChecker.login with the same password, then the app's ZBLoginRequest. On result code 0 it
 * stores account data in UserManager and either closes this screen or opens MainActivity.
 */
package com.miravik.zj24h.ui.activity.zbtxz;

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

import com.passport.sdk.PhoneCheckCallback;
import com.passport.sdk.PhoneStepCallback;
import com.passport.sdk.PhoneChecker;
import com.miravik.zj24h.MainActivity;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.request.ZBLoginRequest;
import com.miravik.zj24h.common.account.UserManager;
import com.miravik.zj24h.common.constant.PrefKeys;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.helper.ToolbarHelper;
import com.miravik.zj24h.common.manager.ActivityStack;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.ZBLoginBean;
import com.miravik.zj24h.domain.eventbus.ZBCloseActEvent;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * zb-忘记密码界面
 */

public class ZBChangePasswordActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.password_text)
    EditText passwordText;
    @BindView(R.id.verification_code_see_btn)
    ImageView verificationCodeSeeBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;

    /**
     * The empty defaults are replaced in onCreate by intent extras, and getStringExtra returns
     * null when an extra is absent.
     */
    private String smsUuid = "";
    private String phoneNum = "";
    /**
     * Must match both the applied transformation method and the icon; onClick and onTextChanged
     * update all three together.
     */
    private boolean passwordVisible = false; //密码是否可见


    @Override
    protected String initToolbar() {
        return "忘记密码页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @OnClick({R.id.login_btn, R.id.verification_code_see_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                //重置密码
                if (!ClickGuard.isFastClick()) {
                    // When ClickGuard reports a rapid repeat tap, no reset is started, which keeps
                    // overlapping reset and login chains from running.
                    resetPassword();
                }
                break;
            case R.id.verification_code_see_btn:
                //密码 显示或者不显示
                int length = passwordText.getText().toString().length();
                // An empty field cannot be toggled; the tap only shows a hint toast.
                if (length > 0) {
                    if (!passwordVisible) {
                        passwordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        // Puts the cursor back at the end after the transformation change, e.g.
                        // with 8 characters it sits after the eighth.
                        passwordText.setSelection(length);
                        verificationCodeSeeBtn.setImageResource(R.mipmap.ic_zb_login_see);
                        passwordVisible = true;
                    } else {
                        passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordText.setSelection(length);
                        verificationCodeSeeBtn.setImageResource(R.mipmap.ic_zb_login_close);
                        passwordVisible = false;
                    }
                } else {
                    ToastUtils.show(this, "输入密码后显示明文");
                }
                break;
        }
    }

    private void resetPassword() {
        // Three chained steps: reset, login with the new password, then the app login request.
        // Each failure path only toasts the message and leaves this screen open.
        PhoneChecker.resetPassword(this,
                phoneNum,
                smsUuid,
                passwordText.getText().toString(),
                new PhoneStepCallback() {
                    @Override
                    public void onSuccess() {
                        //设置密码成功
                        //登陆
                        PhoneChecker.login(ZBChangePasswordActivity.this,
                                phoneNum,
                                passwordText.getText().toString(),
                                new PhoneCheckCallback() {
                                    @Override
                                    public void onFailure(int i, String str) {
                                        showToast(str);
                                    }

                                    @Override
                                    public void onSuccess(String s, String s1, String s2) {
                                        // Only the first string from the login callback is used;
                                        // it becomes the smsCode argument of the app login
                                        // request.
                                        loginAfterReset(s);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        showToast(s);
                    }
                });
    }

    /**
     * Sends the SDK login result to ZBLoginRequest, passing phoneNum in three argument slots along
     * with the fixed value ZB and an empty string.
     */
    private void loginAfterReset(String smsCode) {
        new ZBLoginRequest(new ResponseCallback<ZBLoginBean>() {

            @Override
            public void onSuccess(@NonNull ZBLoginBean entity) {
                if (entity.getResultCode() == 0) {
                    //登录成功
                    showIconToast(getString(R.string.login_zb_success), R.mipmap.day_reward_icon);
                    UserManager userManager = UserManager.getInstance();
                    // The session id is set to empty rather than taken from the response.
                    userManager.setSessionId("");
                    userManager.setAccount(phoneNum);

                    userManager.setPhoneNo(entity.getPhoneNo());

                    //检查是否跳转到首页
                    int aliveActivitySize = ActivityStack.getInstance().size();
                    // If another activity lies beneath this one, this screen finishes and posts a
                    // sticky ZBCloseActEvent, which subscribers that register later still receive.
                    // If this is the only activity (size 1), MainActivity is launched from the top
                    // activity instead.
                    if (aliveActivitySize > 1) {
                        finish();
                        EventBus.getDefault().postSticky(new ZBCloseActEvent());
                    } else {
                        ViewUtils.getTopActivity().startActivity(new Intent(ZBChangePasswordActivity.this,
                                MainActivity.class));
                    }
                    // Overwrites the WM_DATA_KEY entry in the wm_data store with an empty string
                    // and commits it after a successful login.
                    PreferenceStore.get("wm_data").put(PrefKeys.WM_DATA_KEY, (Object) "").commit();
                    StatisticsUtils.trackEvent("手机号", "手机+密码登录");
                } else {
                    showToast(entity.getResultMsg());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                showToast(errorMsg);
            }
        }).bindContext(ViewUtils.getTopActivity()).exec(phoneNum, "ZB", "", phoneNum, phoneNum, smsCode);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new ToolbarHelper(this, toolbar, getString(R.string.zb_forget_password));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because it finds the views in the
        // inflated layout.
        setContentView(R.layout.activity_zbtxz_password);
        ButterKnife.bind(this);
        // The icon starts closed to match passwordVisible being false and the field starting
        // masked.
        verificationCodeSeeBtn.setImageResource(R.mipmap.ic_zb_login_close);
        setNightModeEnabled(true);

        // The activity itself is the watcher, so onTextChanged can enable or disable the submit
        // button as the user types.
        passwordText.addTextChangedListener(this);

        smsUuid = getIntent().getStringExtra("sms_uuid");
        phoneNum = getIntent().getStringExtra("phone_num");
        StatisticsUtils.trackPage("忘记密码页");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event that ClickGuard does not flag as rapid is consumed to finish
        // the screen; repeats and throttled presses fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && !ClickGuard.isFastClick()) { //处理快速点击
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field while the text is shown switches back to masked mode, so the next
        // password typed starts hidden.
        if (s.length() == 0 && passwordText.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            verificationCodeSeeBtn.setImageResource(R.mipmap.ic_zb_login_close);
            passwordVisible = false;
        }
        // Six characters is the threshold: a length of 5 keeps the button disabled with the submit
        // background, and 6 enables it with the password background.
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
}
