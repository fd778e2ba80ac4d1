/*
 * Runs a phone-number sign-up screen: the user enters a mobile number and a password, requests an
 * SMS code, supplies the four-digit code and is registered and then logged in. Clicks go through
 * onClick. The send button checks the number and password, asks PhoneChecker whether the number
 * exists, and only for a new number sends the code, keeping the returned session key and starting
 * a countdown. The register button needs the session key, the code (typed or filled in by the SMS
 * receiver) and the number, then registers and runs the SMS login task. Text edits drive the
 * buttons' state, and onDestroy releases the receiver, countdown and event-bus subscription.
 */
package com.miravik.zj24h.ui.activity.zbtxz;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.passport.sdk.PhoneCheckCallback;
import com.passport.sdk.PhoneChecker;
import com.passport.sdk.RegisterCallback;
import com.passport.sdk.SendCodeCallback;
import com.miravik.zj24h.MainActivity;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ApiCallback;
import com.miravik.zj24h.api.task.ZBSmsLoginTask;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.style.ToolbarHelper;
import com.miravik.zj24h.common.constant.SpKey;
import com.miravik.zj24h.common.listener.PermissionCallback;
import com.miravik.zj24h.common.manager.ActivityStack;
import com.miravik.zj24h.common.manager.CountDownHelper;
import com.miravik.zj24h.common.manager.PermissionManager;
import com.miravik.zj24h.common.user.UserManager;
import com.miravik.zj24h.db.DbManager;
import com.miravik.zj24h.domain.ZBLoginBean;
import com.miravik.zj24h.domain.enums.Permission;
import com.miravik.zj24h.domain.eventbus.CloseZBLoginEvent;
import com.miravik.zj24h.domain.eventbus.ZBCloseActEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.miravik.zj24h.receiver.ZBSMSReceiver;
import com.miravik.zj24h.ui.widget.DeleteEditText;
import com.miravik.zj24h.ui.widget.pinedit.PinEntryView;
import com.miravik.zj24h.utils.CommonUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZBVerificationActivity extends BaseActivity
        implements TextWatcher, PhoneCheckCallback {

    @BindView(R.id.reg_btn)
    Button reg_btn;

    @BindView(R.id.input_mobile)
    DeleteEditText inputMobile;
    @BindView(R.id.verification_code_see_btn)
    ImageView verificationCodeSeeBtn;
    @BindView(R.id.btn_getValidationCode)
    TextView btnGetValidationCode;
    @BindView(R.id.ly_password)
    FrameLayout lyPassword;
    @BindView(R.id.password_text)
    EditText passwordText;
    @BindView(R.id.pin_entry_border)
    PinEntryView pinEntryborder;
    /**
     * Tracks whether the password is shown in plain text; the eye button's selected state mirrors
     * it.
     */
    private boolean passwordVisible = false;
    /**
     * Last measured password length, reused to put the cursor back at the end after a
     * transformation swap.
     */
    private int passwordLength = 0;
    /**
     * Empty until sendCode succeeds; while empty, the register click does nothing.
     */
    private String sessionKey = "";
    /**
     * Empty until four digits are typed or the SMS receiver delivers a code.
     */
    private String smsCode = "";
    /**
     * Stays null unless the SMS permissions are granted, hence the null check in onDestroy.
     */
    private ZBSMSReceiver smsReceiver;
    /**
     * Null until startCountDown first runs.
     */
    private CountDownHelper.TickTask countDownTask;
    /**
     * Keeps onTextChanged from re-enabling the send button while the countdown runs.
     */
    private boolean countingDown = false;

    @Override
    protected String initToolbar() {
        return "忘记密码验证页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar supportBar) {
        new ToolbarHelper(this, toolbar, getString(R.string.zb_login_by_verification));
    }

    @OnClick({R.id.btn_getValidationCode, R.id.reg_btn, R.id.verification_code_see_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verification_code_see_btn:// 密码可见，不可见
                // Toggling needs a non-empty password; an empty field only shows a toast.
                passwordLength = passwordText.getText().toString().length();
                if (passwordLength > 0) {
                    if (!passwordVisible) {
                        passwordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        passwordText.setSelection(passwordLength);
                        passwordVisible = true;
                    } else {
                        passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordText.setSelection(passwordLength);
                        passwordVisible = false;
                    }
                    // The selected state lets the button's appearance follow the visibility.
                    verificationCodeSeeBtn.setSelected(passwordVisible);
                } else {
                    ToastUtils.show(this, "输入密码后显示明文");
                }
                break;
            case R.id.btn_getValidationCode:// 发送验证码
                // 多次点击
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // Checks run in order: number format, then a password of at least six characters,
                // then the remote lookup; e.g. a valid number with a five-character password stops
                // at the toast with no network call.
                if(CommonUtils.isPhoneNumber(inputMobile.getText().toString())) {
                    passwordLength = passwordText.getText().toString().length();
                    if (passwordLength < 6) {
                        ToastUtils.show(this, getString(R.string.zb_verification_error));
                        return;
                    }
                    // The activity passes itself as callback, so the answer arrives in
                    // onPhoneCheckResult or onPhoneCheckError.
                    PhoneChecker.checkPhone(this, inputMobile.getText().toString(), this);
                } else {
                    ToastUtils.show(this, getString(R.string.zb_phone_num_error));
                }
                break;
            case R.id.reg_btn:// 注册
                // 多次点击
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // All three values must be non-empty; otherwise the tap does nothing and shows no
                // message.
                if (!sessionKey.equals("") && !smsCode.equals("") && !inputMobile.getText().toString().equals("")) {
                    register(sessionKey, smsCode, inputMobile.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onPhoneCheckResult(boolean exists, String msg) {
        // A number that already exists gets a toast instead of a code, so the flow continues only
        // for unregistered numbers.
        if (!exists)
            sendVerificationCode();
        else
            ToastUtils.show(this, getString(R.string.zb_account_exise));
    }

    @Override
    public void onPhoneCheckError(int code, String msg) {
        showToast(msg);
    }

    /**
     * 显示密码输入区域
     */
    private void showPasswordFields() {
        // Called from onCreate, so the password area and register button show from the start; the
        // send button stays hidden until the password field has text.
        lyPassword.setVisibility(View.VISIBLE);
        btnGetValidationCode.setVisibility(View.GONE);
        reg_btn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zbtxz_verification);
        // Binding must come before any of the field uses below.
        ButterKnife.bind(this);
        // Subscribed as a sticky receiver, so a close event posted before this screen opened is
        // still delivered; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setNightModeEnabled(true);

        pinEntryborder.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {

            @Override
            public void onPinEntered(String str) {
                // Only exactly four characters count as a complete code; e.g. three digits disable
                // register but leave any earlier smsCode in place.
                if (str.length() == 4) {
                    smsCode = str;
                    reg_btn.setEnabled(true);
                } else {
                    reg_btn.setEnabled(false);
                }
            }
        });

        // Both fields share this activity as watcher, so onTextChanged sees edits to either one.
        inputMobile.addTextChangedListener(this);
        passwordText.addTextChangedListener(this);

        // If the permissions are refused, no receiver is registered and the code has to be typed.
        requestSmsPermission();// 请求短信权限
        showPasswordFields();

        StatisticsUtils.trackPage("短信验证页");
    }

    /**
     * 申请短信权限
     */
    private void requestSmsPermission() {
        PermissionManager.getInstance().request(this, new PermissionCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions) {
                showToast(getString(R.string.tip_permission_denied));
            }

            @Override
            public void onElse(List<String> grantedAllPermissions, List<String> grantedShouldShowPermissions) {

            }

            @Override
            public void onGranted(boolean isAllGranted) {
                // 注册广播接收短信验证码
                smsReceiver = new ZBSMSReceiver(false);
                smsReceiver.setCodeListener(new ZBSMSReceiver.ZBSMSCodeListener() {
                    @Override
                    public void onCodeReceived(@NonNull String code) {
                        // An auto-filled code skips the four-character check and enables register
                        // directly.
                        smsCode = code;
                        pinEntryborder.setText(code);
                        reg_btn.setEnabled(true);
                    }
                });

                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                // Maximum priority lets this receiver see the ordered SMS_RECEIVED broadcast ahead
                // of lower-priority receivers.
                intentFilter.setPriority(Integer.MAX_VALUE);
                registerReceiver(smsReceiver, intentFilter);
            }
        }, Permission.SMS_READ, Permission.SMS_RECEIVE);
    }

    /**
     * 开启倒计时
     */
    private void startCountDown() {
        // 倒计时
        btnGetValidationCode.setEnabled(false);
        // Set before the first tick so text edits keep the send button disabled.
        countingDown = true;
        btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again) + "(60)");
        countDownTask = new CountDownHelper.TickTask(1000, 1000) {
            @Override
            public void onTick(long millis) {
                // The label shows 60 minus the tick value; e.g. a value of 45 shows (15). When
                // remaining is exactly 0, the stop branch cancels the task and re-enables the
                // button.
                long remaining = 60 - millis;
                btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again) + "(" + remaining + ")");
                if (remaining == 0) {
                    countingDown = false;
                    // Here this is the TickTask itself, so the task cancels its own ticking.
                    CountDownHelper.cancel(this);
                    // 倒计时结束。
                    btnGetValidationCode.setEnabled(true);
                    btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again));
                }
            }
        };
        CountDownHelper.start(countDownTask);
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        // Phone-state permission gates sending; on denial no code is sent, but the PIN view is
        // still shown.
        PermissionManager.getInstance().request(this, new PermissionCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions) {
                showToast(getString(R.string.tip_permission_denied));
                pinEntryborder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onElse(List<String> grantedAllPermissions, List<String> grantedShouldShowPermissions) {

            }

            @Override
            public void onGranted(boolean isAllGranted) {
                // The number and password go out with the code request; the later register call
                // passes only the session key and code.
                PhoneChecker.sendCode(ZBVerificationActivity.this,
                        inputMobile.getText().toString(), passwordText.getText().toString(), new SendCodeCallback() {
                            @Override
                            public void onSuccess(String skey) {
                                // 保存session
                                sessionKey = skey;
                                // 开启倒计时
                                startCountDown();
                                // The PIN view appears and takes the keyboard only once a code has
                                // actually been sent.
                                pinEntryborder.setVisibility(View.VISIBLE);
                                ViewUtils.showKeyboard(pinEntryborder);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // A failed send cancels any countdown and puts the send button
                                // back in its initial label and enabled state.
                                CountDownHelper.cancel(countDownTask);
                                btnGetValidationCode.setText(getString(R.string.login_get_validationcode));
                                btnGetValidationCode.setEnabled(true);
                                ToastUtils.show(ZBVerificationActivity.this, msg);
                            }
                        });
            }
        }, Permission.PHONE_READ_PHONE_STATE);
    }

    /**
     * 短信注册
     */
    private void register(@NonNull String sessionKey, @NonNull String smsCode, @NonNull final String mobile) {
        // mobile is not sent here; it is held for the login call that follows.
        PhoneChecker.register(ZBVerificationActivity.this, sessionKey, smsCode, new RegisterCallback() {

            @Override
            public void onSuccess(String token) {
                // A null or empty token counts as failure and resets the send button so the user
                // can request a new code.
                if (token == null || token.equals("")) {
                    // 注册失败
                    CountDownHelper.cancel(countDownTask);
                    countingDown = false;
                    btnGetValidationCode.setEnabled(true);
                    btnGetValidationCode.setText(getString(R.string.login_get_validationcode));
                    showToast("注册失败");
                    return;
                }

                // 注册后直接调用短信登录
                loginAfterRegister(PhoneChecker.getInstance().getSessionKey(), mobile);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * 注册后直接调用短信登录
     */
    private void loginAfterRegister(String sessionKey,final String mobile) {
        new ZBSmsLoginTask(new ApiCallback<ZBLoginBean>(){

            @Override
            public void onSuccess(@NonNull ZBLoginBean loginBean) {
                // Only result code 0 is success; any other code shows the same failure toast.
                if(loginBean.getResultCode() == 0){
                    UserManager userManager = UserManager.getInstance();
                    // The stored password is cleared, and the mobile and the phone number returned
                    // by login are saved.
                    userManager.setPassword("");
                    userManager.setMobile(mobile);
                    userManager.setPhoneNo(loginBean.getPhoneNo());
                    // With other activities on the stack, this one closes and posts a sticky
                    // CloseZBLoginEvent for them; otherwise MainActivity is started, since there
                    // is nothing to return to.
                    if (ActivityStack.getInstance().size() > 1) {
                        finish();
                        EventBus.getDefault().postSticky(new CloseZBLoginEvent());
                    } else {
                        ViewUtils.getContext().startActivity(new Intent(ZBVerificationActivity.this,MainActivity.class));
                    }
                    // The status bar restore runs 500 ms later on the handler, even after finish.
                    ViewUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.restoreStatusBar();
                        }
                    }, 500);

                    // 增加统计
                    StatisticsUtils.trackLogin();
                    StatisticsUtils.trackEvent("手机号", "手机+密码登录");

                    // 清空暂存数据
                    DbManager.get("wm_data").put(SpKey.TEMP_LOGIN, "").commit();
                }else {
                    showToast("注册失败");
                }
            }

            @Override
            public void onError(String msg, int code) {
                showToast("注册失败");
            }
        }).tag(this).execute(sessionKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // smsReceiver is null when the SMS permissions were never granted.
        if (smsReceiver != null)
            unregisterReceiver(smsReceiver);
        CountDownHelper.cancel(countDownTask);
        // A failing unregister is logged instead of breaking destruction.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBase event) {
        // Only ZBCloseActEvent acts here; its sticky copy is removed so it is not delivered again
        // to later subscribers before the screen closes.
        if (event instanceof ZBCloseActEvent) {
            EventBus.getDefault().removeStickyEvent(event);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 判断是否按了返回键，并排除多次点击
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0 && !ClickUtils.isFastClick()) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The send button is enabled only for an 11-character number with no countdown running;
        // this runs on every edit of either field.
        if (inputMobile.getText().toString().length() == 11 && !countingDown)
            btnGetValidationCode.setEnabled(true);
        else
            btnGetValidationCode.setEnabled(false);

        // s is whichever field changed; emptying either one enables register and re-masks a
        // visible password.
        if (s.length() == 0) {
            reg_btn.setEnabled(true);
            TransformationMethod tm = passwordText.getTransformationMethod();
            if (tm instanceof HideReturnsTransformationMethod) {
                passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordVisible = false;
                verificationCodeSeeBtn.setSelected(passwordVisible);
            }
        }
        // The send button is visible only while the password field has text.
        if (passwordText.getText().toString().length() > 0)
            btnGetValidationCode.setVisibility(View.VISIBLE);
        else
            btnGetValidationCode.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
