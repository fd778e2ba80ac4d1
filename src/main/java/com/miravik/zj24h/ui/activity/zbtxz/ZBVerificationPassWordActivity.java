/*
 * Runs the phone-verification step of password recovery. An 11-character number enables the code
 * button. A click first checks that the number is registered through PhoneChecker. On success it
 * starts a 60-step countdown, requests phone-state permission and sends an SMS code whose returned
 * uuid is kept. Entering a 6-digit PIN, typed or filled by the SMS receiver, verifies it and opens
 * the change-password screen with the number and uuid. Editing the number resets the countdown and
 * PIN, and a sticky close event finishes the screen.
 */
package com.miravik.zj24h.ui.activity.zbtxz;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.account.sms.SendCodeCallback;
import com.account.sms.SmsCodeListener;
import com.account.sms.SmsCodeSender;
import com.account.phone.PhoneCheckCallback;
import com.account.phone.PhoneChecker;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.impl.ToolbarHelper;
import com.miravik.zj24h.common.callback.PermissionCallback2;
import com.miravik.zj24h.common.helper.PermissionManager;
import com.miravik.zj24h.common.helper.CountDownHelper;
import com.miravik.zj24h.domain.enums.Permission;
import com.miravik.zj24h.domain.eventbus.ZBCloseActEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.miravik.zj24h.receiver.ZBSMSReceiver;
import com.miravik.zj24h.ui.widget.DeleteEditText;
import com.miravik.zj24h.ui.widget.pinedit.PinEntryView;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.AppInfoUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码验证码
 */

public class ZBVerificationPassWordActivity extends BaseActivity implements TextWatcher, PhoneCheckCallback {
    /**
     * Set by the view binder in onCreate and nulled again if the binding is unbound.
     */
    @BindView(R.id.input_mobile)
    DeleteEditText inputMobile;
    @BindView(R.id.pin_entry_border_password)
    PinEntryView pinEntryBorderPassword;
    @BindView(R.id.btn_getValidationCode)
    TextView btnGetValidationCode;
    private ZBSMSReceiver smsReceiver;
    /**
     * Stays empty until a send succeeds, and is then forwarded as "sms_uuid" to the
     * change-password screen.
     */
    private String smsUuid = "";

    /**
     * Asks for SMS read and receive permissions and only registers a receiver when they are
     * granted. It keeps the receiver in a field so onDestroy unregisters only one that exists. An
     * incoming code is written straight into the PIN entry.
     */
    private void registerSmsReceiver() {
        PermissionManager.getInstance().requestPermissions(this, new PermissionCallback2() {
            @Override
            public void onGranted(boolean alreadyGranted) {
                smsReceiver = new ZBSMSReceiver(true);
                smsReceiver.setCodeListener(new ZBSMSReceiver.ZBSMSCodeListener() {
                    @Override
                    public void onCodeReceived(@NonNull String sms) {
                        pinEntryBorderPassword.setText(sms);
                    }
                });
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                intentFilter.setPriority(Integer.MAX_VALUE); // 设置最高优先级
                registerReceiver(smsReceiver, intentFilter);
            }

            @Override
            public void onNeverAskAgain(List<String> deniedPermission, List<String> deniedPermissionWithNeverAsk) {

            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // Without the permissions nothing is registered, so the user has to type the code
                // by hand; never-ask-again gives no toast.
                showToast(getString(R.string.tip_permission_denied));
            }
        }, Permission.SMS_READ, Permission.SMS_RECEIVE);
    }

    /**
     * 开始计时
     */
    private void startCountDown() {
        // The button is disabled and greyed, and shows "(60)" before the first tick arrives.
        btnGetValidationCode.setEnabled(false);
        btnGetValidationCode.setTextColor(ViewUtils.getColor(R.color.color_bg_a0a4a9));
        btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again) + "(60)");
        countDownTimer = new CountDownHelper.CountDownTask(1000, 1000) {
            @Override
            public void onTick(long count) {
                // The label shows 60 minus the tick value, so a tick value of 1 shows "(59)" and a
                // value of 60 gives 0 and restores the button.
                count = 60 - count;
                btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again) + "(" + count + ")");
                if (count == 0) {
                    // The task is cancelled before the view is reset, so no later tick overwrites
                    // the restored label.
                    CountDownHelper.cancel(this);
                    btnGetValidationCode.setEnabled(true);
                    btnGetValidationCode.setTextColor(ViewUtils.getColor(R.color.color_fdc247));
                    btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again));
                }
            }
        };
        CountDownHelper.start(countDownTimer);
    }

    /**
     * The countdown starts before the permission request, so the button stays disabled while the
     * request and the send are in flight. Every failure path cancels it and restores the enabled
     * yellow label.
     */
    private void requestValidationCode() {
        startCountDown();
        PermissionManager.getInstance().requestPermissions(ZBVerificationPassWordActivity.this, new PermissionCallback2() {
            @Override
            public void onGranted(boolean alreadyGranted) {
                SmsCodeSender.sendSmsCode(ZBVerificationPassWordActivity.this, new SendCodeCallback() {
                    @Override
                    public void onSuccess(String sms) {
                        // The uuid from the send is needed later when opening the change-password
                        // screen.
                        smsUuid = sms;
                        pinEntryBorderPassword.setVisibility(View.VISIBLE);
                        ViewUtils.showSoftInput(pinEntryBorderPassword);
                    }
                    @Override
                    public void onFailure(int type, String errorMsg) {
                        CountDownHelper.cancel(countDownTimer);
                        btnGetValidationCode.setText(getString(R.string.login_get_validationcode));
                        btnGetValidationCode.setEnabled(true);
                        btnGetValidationCode.setTextColor(ViewUtils.getColor(R.color.color_fdc247));
                        ToastUtils.show((Context) ZBVerificationPassWordActivity.this, errorMsg);
                    }
                }, inputMobile.getText().toString());
            }

            // A permanent refusal only restores the button, with no toast, and leaves the PIN
            // entry as it was.
            @Override
            public void onNeverAskAgain(List<String> deniedPermission, List<String> deniedPermissionWithNeverAsk) {
                CountDownHelper.cancel(countDownTimer);
                btnGetValidationCode.setText(getString(R.string.login_get_validationcode));
                btnGetValidationCode.setEnabled(true);
                btnGetValidationCode.setTextColor(ViewUtils.getColor(R.color.color_fdc247));
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                CountDownHelper.cancel(countDownTimer);
                btnGetValidationCode.setText(getString(R.string.login_get_validationcode));
                btnGetValidationCode.setEnabled(true);
                btnGetValidationCode.setTextColor(ViewUtils.getColor(R.color.color_fdc247));
                showToast(getString(R.string.tip_permission_denied));
                // After a denial the PIN entry is still shown, even though no code was sent.
                pinEntryBorderPassword.setVisibility(View.VISIBLE);
            }
        }, Permission.PHONE_READ_PHONE_STATE);
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected String initToolbar() {
        // Same label that onCreate passes to page tracking.
        return "忘记密码验证页";
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new ToolbarHelper(this, toolbar, getString(R.string.zb_forget_password));
    }

    @OnClick({R.id.btn_getValidationCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getValidationCode:
                // A rapid repeat click is dropped before any check runs.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                /**
                 * 这里防止点击太快
                 */
                if (AppInfoUtils.isMobileNumber(inputMobile.getText().toString())){
                    // The check is asynchronous; its answer comes back through onCheckResult or
                    // onCheckFailure on this activity.
                    PhoneChecker.checkRegistered(this, inputMobile.getText().toString(), this);
                } else {
                    // Separate toasts tell an empty field apart from a malformed number.
                    if (inputMobile.getText().toString().equals("")){
                        showToast(getString(R.string.zb_phone_num_inout_error));
                    } else {
                        showToast(getString(R.string.zb_phone_num_error));
                    }

                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zbtxz_verification_password);
        // Binding must come before any field use below, since the views are null until then.
        ButterKnife.bind(this);
        // Registering for a sticky subscriber delivers a close event already posted before this
        // screen was created.
        EventBus.getDefault().register(this);
        setNightModeEnabled(true);
        pinEntryBorderPassword.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {

            @Override
            public void onPinEntered(final String pin) {
                // Verification runs only at exactly six characters; shorter partial input is
                // ignored.
                if (pin.length() == 6) {
                    SmsCodeSender.verifySmsCode(ZBVerificationPassWordActivity.this, new SmsCodeListener() {
                        @Override
                        public void onSuccess() {
                            // Passes the number as currently typed together with the uuid saved
                            // from the send.
                            startActivity(new Intent(ZBVerificationPassWordActivity.this, ZBChangePasswordActivity.class)
                                    .putExtra("phone_num", inputMobile.getText().toString())
                                    .putExtra("sms_uuid", smsUuid));
                        }
                        @Override
                        public void onFailure(int type, String errorMsg) {
                            showToast(errorMsg);
                        }
                    }, inputMobile.getText().toString(), pin);
                }
            }
        });
        // Registered after binding, because the watcher touches the button and the PIN view.
        inputMobile.addTextChangedListener(this);
        registerSmsReceiver();
        StatisticsUtils.trackPage("忘记密码验证页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        // Stops the countdown so no tick touches the views of a destroyed activity.
        CountDownHelper.cancel(countDownTimer);
        // Unregistering is wrapped so a failure there cannot interrupt teardown.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press that is not a fast repeat closes the screen; other
        // presses go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && !ClickGuard.isFastClick()) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckResult(boolean exists, String message) {
        // A code is requested only for a registered number; otherwise the user is told it is
        // unregistered.
        if (exists) {
            requestValidationCode();
        } else {
            showToast("该号码未注册");
        }
    }

    @Override
    public void onCheckFailure(int errorCode, String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit to the number stops the countdown, clears a visible PIN and resets the label.
        // The button is enabled only at 11 characters, so typing the 11th digit enables it and
        // deleting one disables it again.
        CountDownHelper.cancel(countDownTimer);
        if (pinEntryBorderPassword.getVisibility() == View.VISIBLE) {
            pinEntryBorderPassword.clearText();
        }
        btnGetValidationCode.setText(getString(R.string.login_get_validationcode));
        if (s.length() == 11) {
            btnGetValidationCode.setTextColor(ViewUtils.getColor(R.color.color_fdc247));
            btnGetValidationCode.setEnabled(true);
        } else {
            btnGetValidationCode.setTextColor(ViewUtils.getColor(R.color.bg_a0a4a9));
            btnGetValidationCode.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Null until the first countdown starts. It is shared by the countdown, the failure paths, the
     * text watcher and onDestroy, which all cancel it.
     */
    private CountDownHelper.CountDownTask countDownTimer;

    /**
     * Runs on the main thread and also receives sticky events. Removing the close event stops it
     * from finishing screens that register later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void whatTheFuck(EventBase eventBase) {
        if (eventBase instanceof ZBCloseActEvent) {
            EventBus.getDefault().removeStickyEvent(eventBase);
            finish();
        }
    }
}
