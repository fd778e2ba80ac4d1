/*
 * Runs phone-number login by SMS code. onCreate binds the views, asks for phone-state and SMS
 * permissions, hides the code box and wires two listeners. Editing the number resets the countdown
 * and the code box, and enables the send button only at 11 characters; a 4-character code from the
 * box triggers validateCode. A code is sent from the button, or after the rapid-login dialog fills
 * the number from the SIM; SendCodeTask runs, and on success a 60-step countdown starts and the
 * code box appears. A successful ValidateCodeTask stores the returned icon and nickname, may open
 * MainActivity, and ends through finishLogin, which the close button and back key call with false.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.MainActivity;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ApiCallback;
import com.miravik.zj24h.api.task.SendCodeTask;
import com.miravik.zj24h.api.task.ValidateCodeTask;
import com.miravik.zj24h.common.user.SharedPreferencesService;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.listener.PermissionCallback;
import com.miravik.zj24h.common.manager.PermissionManager;
import com.miravik.zj24h.common.manager.TimerManager;
import com.miravik.zj24h.domain.SendcodeBean;
import com.miravik.zj24h.domain.ValidateBean;
import com.miravik.zj24h.domain.enums.Permission;
import com.miravik.zj24h.receiver.SMSReceiver;
import com.miravik.zj24h.ui.widget.BoxInputView;
import com.miravik.zj24h.ui.widget.dialog.ConfirmDialog;
import com.miravik.zj24h.utils.AppUtils;
import com.miravik.zj24h.utils.click.ClickTracker;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.UIUtils;

import java.util.List;

public class LoginActivity extends BaseActivity {
    /**
     * Starts as AppUtils.getUniqueId() and is replaced by the telephony device id once phone-state
     * permission is granted; whichever value it holds at validation time is sent with the code.
     */
    private String deviceId = AppUtils.getUniqueId();
    private ConfirmDialog confirmDialog;
    /**
     * Held so that editing the number, a successful validation and onDestroy can each cancel a
     * running countdown.
     */
    private TimerManager.TimerTask countDownTask;
    /**
     * Stays null unless SMS permissions are granted, which is why onDestroy checks it before
     * unregistering.
     */
    private SMSReceiver smsReceiver;

    @Override
    public boolean isShowTopBar() {
        return false;
    }

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.input_mobile)
    EditText inputMobile;
    @BindView(R.id.btn_getValidationCode)
    TextView btnGetValidationCode;
    @BindView(R.id.input_validationcode)
    BoxInputView boxValidationCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setImmersive(true);
        setTopBarEnabled(false);
        requestPhoneStatePermission();
        registerSmsReceiver();
        // The code box stays hidden until startCountDown shows it after a code has been sent.
        boxValidationCode.setVisibility(View.GONE);
        inputMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the number invalidates the pending code: the countdown stops, the
                // button label resets and the entered digits are cleared.
                TimerManager.cancel(countDownTask);
                btnGetValidationCode.setText(getString(R.string.login_get_validationcode));
                boxValidationCode.clear();
                // Only an exact length of 11 enables the button; for example, 10 or 12 characters
                // leave it disabled.
                if (s.length() == 11) {
                    btnGetValidationCode.setEnabled(true);
                } else {
                    btnGetValidationCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        boxValidationCode.setValidateListener(new BoxInputView.ValidateListener() {
            @Override
            public void onValidate(String strCode) {
                // Partial input is ignored, so validation runs once the fourth character is
                // entered.
                if (strCode.length() == 4) {
                    validateCode(strCode);
                }
            }
        });
    }

    private void validateCode(String currentPwd) {
        String currentTel = inputMobile.getText().toString();
        // Validation is started by the code box, not by the number field, so the number is checked
        // again here; fewer than 11 characters only shows a toast.
        if (TextUtils.isEmpty(currentTel) || currentTel.length() < 11) {
            showShortToast((CharSequence) "请输入正确的手机号码");
        } else {
            new ValidateCodeTask(new ApiCallback<ValidateBean>() {
                @Override
                public void onSuccess(ValidateBean initBean) {
                    if (initBean == null) return;
                    // A result code of 0 means the code was accepted; any other value shows the
                    // server's message and leaves the screen open.
                    if (initBean.getResultCode() == 0) {
                        // Stopping the countdown first keeps a later tick from re-enabling the
                        // button and overwriting the success label.
                        TimerManager.cancel(countDownTask);
                        btnGetValidationCode.setEnabled(false);
                        btnGetValidationCode.setText(getString(R.string.login_validation_success));
                        SharedPreferencesService mSharedPreferencesService = SharedPreferencesService.getInstance();
                        mSharedPreferencesService.setIconUrl(initBean.getIconUrl());
                        mSharedPreferencesService.setNickName(initBean.getNickName());
                        // MainActivity is started only when AppManager reports at most one open
                        // activity, before this one is finished.
                        if (com.miravik.zj24h.common.manager.AppManager.get().getActivityCount() <= 1) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                        }
                        finishLogin(true);
                    } else {
                        String errorMsg = initBean.getResultMsg();
                        ToastUtils.showShort(getActivity(), errorMsg);
                    }
                }

                @Override
                public void onError(String errorMsg, int code) {
                    ToastUtils.showShort(getActivity(), errorMsg);
                }
            }).bindActivity(this).exe(currentTel, currentPwd, deviceId);
        }
    }

    /**
     * Finishes through AppManager rather than finish(), then tells SharedPreferencesService
     * whether login succeeded or was abandoned.
     */
    public void finishLogin(boolean isLogin) {
        com.miravik.zj24h.common.manager.AppManager.get().finishActivity(this);
        if (isLogin) {
            SharedPreferencesService.getInstance().onLoginSucceeded();
        } else {
            SharedPreferencesService.getInstance().onLoginAborted();
        }
    }

    private void requestPhoneStatePermission() {
        final PermissionManager permission = PermissionManager.get();
        permission.request(this, new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissionsDenied) {
                showShortToast((CharSequence) getString(R.string.tip_permission_denied));
            }

            @Override
            public void onNeverAsk(List<String> permissionPermanentlyDenied, List<String> permissionsDenied) {
            }

            @Override
            public void onGranted(boolean allPermissionsGranted) {
                // Uses the application context from UIUtils; the id read here replaces the default
                // from AppUtils.getUniqueId().
                TelephonyManager telephonyManager = (TelephonyManager) UIUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = telephonyManager.getDeviceId();
            }
        }, Permission.PHONE_READ_PHONE_STATE);
    }

    private void registerSmsReceiver() {
        final PermissionManager permission = PermissionManager.get();
        permission.request(this, new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissionsDenied) {
                showShortToast((CharSequence) getString(R.string.tip_permission_denied));
            }

            @Override
            public void onNeverAsk(List<String> permissionPermanentlyDenied, List<String> permissionsDenied) {
            }

            @Override
            public void onGranted(boolean allPermissionsGranted) {
                // The receiver is created and registered only after both SMS permissions are
                // granted.
                smsReceiver = new SMSReceiver();
                smsReceiver.setListener(new SMSReceiver.SMSCodeListener() {
                    @Override
                    public void onCodeReceived(String content) {
                        // The 4-digit code found in the app's own message goes into the code box.
                        boxValidationCode.setText(content);
                    }
                });
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.provider.Telephony.SMS_RECEIVED");
                // Priority only changes ordering among receivers of the same broadcast;
                // Integer.MAX_VALUE asks to run as early as the system allows.
                filter.setPriority(Integer.MAX_VALUE);
                registerReceiver(smsReceiver, filter);
            }
        }, Permission.SMS_READ, Permission.SMS_RECEIVE);
    }

    private void sendValidationCode() {
        String toTel = inputMobile.getText().toString();
        new SendCodeTask(new ApiCallback<SendcodeBean>() {
            @Override
            public void onSuccess(SendcodeBean sendBean) {
                // The request can finish after the screen is closed, so the callback returns early
                // instead of touching destroyed views.
                if (LoginActivity.this.isDestroyed()) return;
                if (sendBean != null) {
                    // A result code of 0 means the SMS was sent and starts the countdown; a
                    // non-zero code shows the server message, and a null body shows a generic
                    // failure text.
                    if (sendBean.getResultCode() == 0) {
                        startCountDown();
                    } else {
                        String errorMsg = sendBean.getResultMsg();
                        showShortToast((CharSequence) errorMsg);
                    }
                } else {
                    showShortToast((CharSequence) getString(R.string.error_send_validatecode_fail));
                }
            }

            @Override
            public void onError(String errorMsg, int code) {
                ToastUtils.showShort(getActivity(), errorMsg);
            }
        }).exe(new Object[]{toTel});
    }

    private void startCountDown() {
        // The button stays disabled for the countdown, so no second send is possible until it ends
        // or the number changes.
        btnGetValidationCode.setEnabled(false);
        boxValidationCode.setVisibility(View.VISIBLE);
        boxValidationCode.startInput();
        btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again) + "(" + 60 + ")");
        // Both timer arguments are 1000, in TimerTask's units. The label shows 60 minus the tick
        // value, so at a tick value of 60 it reads 0, the task cancels itself and the button is
        // re-enabled with its plain label.
        countDownTask = new TimerManager.TimerTask(1000, 1000) {
            @Override
            public void onTick(long i) {
                long Second = 60L - i;
                btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again) + "(" + Second + ")");
                if (Second == 0) {
                    TimerManager.cancel(this);
                    btnGetValidationCode.setEnabled(true);
                    btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again));
                }
            }
        };
        TimerManager.schedule(countDownTask);
    }


    @OnClick({R.id.btn_login_close, R.id.btn_login_weibo, R.id.btn_login_wechat, R.id.btn_login_qq, R.id.btn_login_bianfeng, R.id.btn_rapid_login, R.id.btn_getValidationCode})
    public void onClick(View view) {
        // ClickTracker drops a click it judges to be a double click, on top of the binder's
        // debouncing.
        if (!ClickTracker.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.btn_login_close:
                    //关闭登录页面
                    finishLogin(false);
                    break;
                case R.id.btn_login_weibo:
                    break;
                case R.id.btn_login_wechat:
                    break;
                case R.id.btn_login_qq:
                    break;
                case R.id.btn_login_bianfeng:
                    break;
                case R.id.btn_rapid_login:
                    // 一键登录
                    confirmDialog = new ConfirmDialog(this);
                    confirmDialog.setTitleText(getString(R.string.login_validationcode));
                    confirmDialog.setContentText(getString(R.string.login_validationcode_explain));
                    confirmDialog.setOkText(getString(R.string.login_allow));
                    confirmDialog.setCancelText(getString(R.string.login_abort));
                    confirmDialog.setTitleVisibility(View.VISIBLE);
                    confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onOk() {//点击“允许”的时候处理一键登录验证码填充动作
                            final PermissionManager permission = PermissionManager.get();
                            permission.request(LoginActivity.this, new PermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissionsDenied) {
                                    showShortToast((CharSequence) getString(R.string.tip_permission_denied));
                                }

                                @Override
                                public void onNeverAsk(List<String> permissionPermanentlyDenied, List<String> permissionsDenied) {
                                }

                                @Override
                                public void onGranted(boolean allPermissionsGranted) {
                                    TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                                    // The SIM's own number is used when the device reports one; an
                                    // empty or null value shows the need-SIM tip instead.
                                    String tel = tm.getLine1Number();
                                    if (!TextUtils.isEmpty(tel)) {
                                        // Setting the text runs the number watcher first, which
                                        // resets the countdown and code box and enables the button
                                        // for an 11-character number, before the code is
                                        // requested.
                                        inputMobile.setText(tel);
                                        sendValidationCode();
                                    } else {
                                        showShortToast((CharSequence) getString(R.string.tip_need_sim));
                                    }
                                }
                            }, Permission.PHONE_READ_PHONE_STATE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    confirmDialog.show();
                    break;
                case R.id.btn_getValidationCode:
                    // Old digits are cleared before a new code is requested.
                    boxValidationCode.clear();
                    sendValidationCode();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from updating the views of a destroyed activity.
        TimerManager.cancel(countDownTask);
        if (smsReceiver != null)
            unregisterReceiver(smsReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled: it records the login as aborted through
        // finishLogin and consumes the key, while repeats and other keys go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            finishLogin(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
