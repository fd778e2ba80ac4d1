/*
 * Runs the forgot-password verification screen, from phone number to SMS code check. A tap on the
 * button checks the number's registration through AccountApi, which calls back into onPhoneChecked
 * or onError. A registered number then goes to requestValidationCode: it starts a 60-second button
 * countdown, asks for phone-state permission, and requests an SMS code that unhides the pin entry.
 * Six entered digits, typed or filled in by the SMS receiver, are checked with SmsApi.verifyCode;
 * success opens ZBChangePasswordActivity with the phone number and smsUuid. Editing the number
 * cancels the countdown and clears the pin, and a sticky ZBCloseActEvent finishes the screen.
 */
package com.h24.me.activity.txz;

import com.obribex.permission.callback.DefaultPermissionCallback;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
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
import com.account.sms.SmsApi;
import com.account.sms.VerifyCodeCallback;
import com.account.check.AccountApi;
import com.account.check.PhoneCheckListener;
import com.obribex.permission.Permission;
import com.obribex.permission.PermissionManager;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.domain.eventbus.ZBCloseActEvent;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.ui.widget.DeleteEditText;
import com.drabetro.qjwb.ui.widget.pinedit.PinEntryView;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.base.BaseActivity;
import com.h24.common.activity.CountdownHelper;
import com.h24.me.receiver.ZBSMSReceiver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des :校验设置验证码
 */
public class ZBVerificationPassWordActivity extends BaseActivity implements TextWatcher, PhoneCheckListener {

    @BindView(R.id.input_mobile)
    DeleteEditText inputMobile;
    @BindView(R.id.pin_entry_border_password)
    PinEntryView pinEntryBorderPassword;
    @BindView(R.id.btn_getValidationCode)
    TextView btnGetValidationCode;
    /**
     * Holds the uuid from the last successful code request and is passed on to
     * ZBChangePasswordActivity; it keeps its initial value until a request succeeds.
     */
    private String smsUuid = "";
    /**
     * Created anew by each startCountdown and cancelled by the request error paths, by any edit of
     * the phone number and in onDestroy.
     */
    private CountdownHelper.Timer countDownTimer;
    /**
     * Stays null when SMS permission is not granted, which is why onDestroy checks it before
     * unregistering.
     */
    private ZBSMSReceiver smsReceiver;


    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected String getPageTitle() {
        return "忘记密码验证页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zbtxz_verification_password);
        ButterKnife.bind(this);
        // Registering here, together with the sticky subscription below, delivers any
        // ZBCloseActEvent already posted.
        EventBus.getDefault().register(this);
        // 6位数全部输入完毕
        pinEntryBorderPassword.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {
            @Override
            public void onPinEntered(String uuid) {
                // The parameter named uuid carries the entered pin; verification runs only at
                // exactly six characters, so a shorter pin triggers no request.
                if (uuid.length() == 6) {
                    SmsApi.verifyCode(ZBVerificationPassWordActivity.this, new VerifyCodeCallback() {
                        @Override
                        public void onError(int i, String s) {
                            showToast(s);
                        }

                        @Override
                        public void onSuccess() {
                            // The phone number is read at the moment of success, so it must still
                            // be the number the code was sent to; onTextChanged clears the pin on
                            // any edit to keep them together.
                            startActivity(new Intent(ZBVerificationPassWordActivity.this, ZBChangePasswordActivity.class)
                                    .putExtra("phone_num", inputMobile.getText().toString())
                                    .putExtra("sms_uuid", smsUuid));
                        }
                    }, inputMobile.getText().toString(), uuid);
                }
            }
        });
        // This activity is its own TextWatcher, so every edit of the number reaches onTextChanged
        // below.
        inputMobile.addTextChangedListener(this);
        registerSmsReceiver();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.zb_forget_password));
    }

    @OnClick({R.id.btn_getValidationCode})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Anything but the code button, or a rapid repeat tap, is ignored, but the tracking call
        // at the end still runs for every click.
        if (view.getId() == R.id.btn_getValidationCode && !RateLimiter.isRapidClick()) {
            // A valid number goes to the registration check, an empty field gets the input-missing
            // toast, and any other text gets the invalid-number toast.
            if (AppUtils.isPhoneNumber(inputMobile.getText())) {
                // 先校验号码是否已注册
                AccountApi.checkPhoneRegistered(this, inputMobile.getText().toString(), this);
            } else if (inputMobile.getText().toString().equals("")) {
                showToast(getString(R.string.zb_phone_num_inout_error));
            } else {
                showToast(getString(R.string.zb_phone_num_error));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    protected void onDestroy() {
        // Only a receiver that was actually registered, after the SMS permission grant, is
        // unregistered here.
        super.onDestroy();
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        CountdownHelper.cancel(countDownTimer);
        try {
            // Unregistering from EventBus is wrapped in try so a failure only prints its stack
            // trace and does not interrupt teardown.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void whatTheFuck(EventBase event) {
        if (event instanceof ZBCloseActEvent) {
            EventBus.getDefault().removeStickyEvent(event);
            finish();
        }
    }

    private void registerSmsReceiver() {
        // Asks for the SMS read and receive permissions; without them no receiver is created and
        // the code has to be typed by hand.
        PermissionManager.requestPermissions(this, new DefaultPermissionCallback() {
            @Override
            public void onGranted(boolean fromSystemDialog) {
                smsReceiver = new ZBSMSReceiver(true);
                smsReceiver.setListener(new ZBSMSReceiver.CodeListener() {
                    @Override
                    public void onCodeReceived(@NonNull String code) {
                        // Writing the received code into the pin view fills in the same field the
                        // user would type into.
                        pinEntryBorderPassword.setText(code);
                    }
                });
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                // Integer.MAX_VALUE gives this receiver the highest priority among ordered
                // receivers of the SMS_RECEIVED broadcast.
                intentFilter.setPriority(Integer.MAX_VALUE);
                registerReceiver(smsReceiver, intentFilter);
            }

            @Override
            public void onDeniedNotify() {
                showToast(getString(R.string.tip_permission_denied));
            }
        }, Permission.SMS_READ, Permission.SMS_RECEIVE);
    }


    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Locks and greys the button right away and shows a count of 60 before the first tick
        // arrives.
        btnGetValidationCode.setEnabled(false);
        btnGetValidationCode.setTextColor(AppUtils.getColor(R.color.color_bg_a0a4a9));
        btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again) + "(60)");
        countDownTimer = new CountdownHelper.Timer(1000L, 1000L) {
            @Override
            public void onTick(long p) {
                // Worked example: with p = 1 the label shows (59); when p reaches 60 the count is
                // 0, the timer cancels itself, and the button is re-enabled with the plain "again"
                // label.
                long countdown = 60L - p;
                btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again) + "(" + countdown + ")");
                if (countdown == 0L) {
                    CountdownHelper.cancel(this);
                    btnGetValidationCode.setEnabled(true);
                    btnGetValidationCode.setTextColor(AppUtils.getColor(R.color.tc_fdc247));
                    btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again));
                }
            }
        };
        CountdownHelper.start(countDownTimer);
    }


    /**
     * 请求验证码
     */
    private void requestValidationCode() {
        // The countdown starts before the permission prompt and the request, so the button is
        // locked at once; onError and onDeniedNotify below restore it.
        startCountdown();
        // The SMS code is requested only after the phone-state permission is granted.
        PermissionManager.requestPermissions(this, new DefaultPermissionCallback() {
            @Override
            public void onGranted(boolean fromSystemDialog) {
                SmsApi.requestCode(ZBVerificationPassWordActivity.this, new SendCodeCallback() {
                    @Override
                    public void onSuccess(String uuid) {
                        // Keeps the uuid for ZBChangePasswordActivity and shows the pin entry with
                        // the keyboard, so digits can be typed right away.
                        smsUuid = uuid;
                        pinEntryBorderPassword.setVisibility(View.VISIBLE);
                        AppUtils.showSoftKeyboard(pinEntryBorderPassword);
                    }

                    @Override
                    public void onError(int code, String description) {
                        // On a failed request the countdown stops and the button returns to its
                        // initial label rather than the "again" label, then the error description
                        // is shown.
                        CountdownHelper.cancel(countDownTimer);
                        btnGetValidationCode.setText(getString(R.string.login_get_validationcode));
                        btnGetValidationCode.setEnabled(true);
                        btnGetValidationCode.setTextColor(AppUtils.getColor(R.color.tc_fdc247));
                        ToastUtils.showShortToast(ZBVerificationPassWordActivity.this, description);
                    }
                }, inputMobile.getText().toString());
            }

            @Override
            public void onDeniedNotify() {
                // No code is requested here, so the countdown started above is stopped and the
                // button is reset to its initial label.
                showToast(getString(R.string.tip_permission_denied));
                CountdownHelper.cancel(countDownTimer);
                btnGetValidationCode.setText(getString(R.string.login_get_validationcode));
                btnGetValidationCode.setEnabled(true);
                btnGetValidationCode.setTextColor(AppUtils.getColor(R.color.tc_fdc247));
            }
        }, Permission.PHONE_READ_PHONE_STATE);
    }

    /**
     * 校验本机号成功
     */
    @Override
    public void onPhoneChecked(boolean isRegistered, String phone) {
        // Only a registered number leads to a code request; an unregistered one only gets a toast.
        if (isRegistered) {
            requestValidationCode();
        } else {
            showToast("该号码未注册");
        }
    }

    @Override
    public void onError(int i, String s) {
        showToast(s);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Any edit invalidates the current attempt: the countdown stops, a visible pin is cleared,
        // and the button goes back to its initial label.
        CountdownHelper.cancel(countDownTimer);
        if (pinEntryBorderPassword.getVisibility() == View.VISIBLE) {
            pinEntryBorderPassword.clear();
        }
        btnGetValidationCode.setText(getString(R.string.login_get_validationcode));
        // Only the length is checked here, so an 11-character entry enables the button and the
        // full format check waits for onClick; for example, 10 digits leave it grey and disabled,
        // 11 enable it.
        if (charSequence.length() == 11) {
            btnGetValidationCode.setTextColor(AppUtils.getColor(R.color.tc_fdc247));
            btnGetValidationCode.setEnabled(true);
        } else {
            btnGetValidationCode.setTextColor(AppUtils.getColor(R.color.bg_a0a4a9));
            btnGetValidationCode.setEnabled(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not held-key repeats, finishes the screen, and a rapid press
        // falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!RateLimiter.isRapidClick()) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
