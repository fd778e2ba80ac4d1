/*
 * Lets the user bind a mobile number. Once 11 characters are typed, the get-code button sends a
 * SendCodeRequest; on success the PIN field appears and a 60-second countdown locks that button.
 * Entering 4 PIN digits enables the submit button, which sends the number and PIN in a
 * BindPhoneRequest; on result code 0 the number is stored in UserSession, any listener in
 * BindPhoneListenerHolder is told of success, and the screen closes. The timer and the text
 * listener share countingDown, so typing cannot re-enable the button during a countdown.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.toolbar.impl.ToolbarHelper;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.BindPhoneRequest;
import com.miravik.zj24h.net.request.SendCodeRequest;
import com.miravik.zj24h.common.user.UserSession;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.timer.TimerManager;
import com.miravik.zj24h.domain.BindPhoneBean;
import com.miravik.zj24h.domain.SendcodeBean;
import com.miravik.zj24h.ui.widget.DeleteEditText;
import com.miravik.zj24h.ui.widget.pinedit.PinEntryView;
import com.miravik.zj24h.utils.click.ClickTracker;
import com.miravik.zj24h.utils.BindPhoneListenerHolder;
import com.miravik.zj24h.utils.InputUtils;

/**
 * Acts as its own listener for phone text and PIN changes; bindListeners registers it after view
 * binding.
 */
public class BindingPhoneActivity extends BaseActivity implements DeleteEditText.OnTextChangeListener, PinEntryView.OnPinEnteredListener {

    @BindView(R.id.input_mobile)
    DeleteEditText inputMobile;
    @BindView(R.id.pin_entry_border)
    PinEntryView pinEntryBorder;
    @BindView(R.id.btn_getValidationCode)
    TextView btnGetValidationCode;
    @BindView(R.id.reg_btn)
    Button regBtn;

    /**
     * Trimmed number as last read from the input; each request re-reads the field before sending.
     */
    private String phoneNumber;

    /**
     * True from startCountdown until the tick where the remaining count reaches zero; while it is
     * set, onTextChanged keeps the get-code button disabled.
     */
    private boolean countingDown;

    /**
     * Current countdown task; it stays null until a code request first succeeds.
     */
    private TimerManager.TimerTask countDownTimer;

    private void bindListeners() {
        inputMobile.setOnTextChangeListener(this);
        pinEntryBorder.setOnPinEnteredListener(this);
    }

    /**
     * Keeps the selected state equal to the enabled state.
     */
    private void setRegButtonEnabled(boolean canReg) {
        regBtn.setEnabled(canReg);
        if (canReg) {
            regBtn.setSelected(true);
        } else {
            regBtn.setSelected(false);
        }
    }

    private void setGetCodeEnabled(boolean enabled) {
        btnGetValidationCode.setEnabled(enabled);
    }

    private void submitBindPhone() {
        // The PIN is sent without a length check here; onPinEntered enables this button only once
        // 4 digits are entered.
        final String pinCode = pinEntryBorder.getText().toString().trim();
        phoneNumber = inputMobile.getText().toString().trim();
        new BindPhoneRequest(new ResponseCallback<BindPhoneBean>() {
            @Override
            public void onSuccess(BindPhoneBean bindPhoneBean) {
                // Result code 0 means success; any other code shows the response's message and
                // keeps the screen open.
                if (bindPhoneBean.getResultCode() == 0) {
                    UserSession.getInstance().setPhone(phoneNumber);
                    // A positive point value shows the response's alert text, or an empty toast if
                    // it is null, instead of the fixed success message.
                    if (bindPhoneBean.getPoint() > 0) {
                        showInfoToast(bindPhoneBean.getAlertDescription() == null ? "" : bindPhoneBean.getAlertDescription());
                    } else {
                        showInfoToast("绑定成功");
                    }
                    if (BindPhoneListenerHolder.getInstance().getListener() != null) {
                        BindPhoneListenerHolder.getInstance().getListener().onBindSuccess();
                    }
                    finish();
                } else {
                    showInfoToast(bindPhoneBean.getResultMsg());
                }
            }

            @Override
            public void onError(String message, int status) {
                showInfoToast(message);
            }
        }).attach(this).execute(phoneNumber, pinCode);
    }

    private void requestValidationCode() {
        phoneNumber = inputMobile.getText().toString().trim();
        // A number failing this check shows an error toast and sends no request.
        if (InputUtils.isMobileNumber(phoneNumber)) {
            new SendCodeRequest(new ResponseCallback<SendcodeBean>() {
                @Override
                public void onSuccess(SendcodeBean sendcodeBean) {
                    if (sendcodeBean.getResultCode() == 0) {
                        pinEntryBorder.setVisibility(View.VISIBLE);
                        InputUtils.showSoftInput(pinEntryBorder);
                        // The countdown starts only after the request succeeds, so a failed
                        // request leaves the button usable.
                        startCountdown();
                    } else {
                        showInfoToast(sendcodeBean.getResultMsg());
                    }
                }

                @Override
                public void onError(String message, int status) {
                    showInfoToast(message);
                }
            }).attach(this).execute(new Object[]{phoneNumber});
        } else {
            showInfoToast(getString(R.string.error_phone_num));
        }
    }

    private void startCountdown() {
        TimerManager.init();
        // Cancelling the earlier task keeps a single countdown running; two tasks would both write
        // the button text.
        if (countDownTimer != null) {
            TimerManager.cancel(countDownTimer);
        }
        countingDown = true;
        setGetCodeEnabled(false);
        btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again) + "(60)");
        // Fires after 1000 ms and then every 1000 ms; for example, ticks 15 shows (45).
        countDownTimer = new TimerManager.TimerTask(1000L, 1000L) {
            @Override
            public void onTick(long ticks) {
                countingDown = true;
                // ticks counts up once per second; show the remaining seconds out of 60
                long countDown = 60L - ticks;
                btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again) + "(" + countDown + ")");
                // Only an exact 0 ends the countdown, which happens when ticks reaches 60; the
                // task is then cancelled, countingDown cleared and the plain label restored.
                if (countDown == 0L) {
                    countingDown = false;
                    TimerManager.cancel(this);
                    setGetCodeEnabled(true);
                    btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again));
                }
            }
        };
        TimerManager.schedule(countDownTimer);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        // Back navigation reports onBindCancel to any registered listener before closing, matching
        // how the success path reports onBindSuccess.
        new ToolbarHelper(this, toolbar, getString(R.string.bind_title));
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (BindPhoneListenerHolder.getInstance().getListener() != null) {
                            BindPhoneListenerHolder.getInstance().getListener().onBindCancel();
                        }
                        finish();
                    }
                }
        );
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the length, 11 characters, is checked here; requestValidationCode checks the
        // number's format. Any other length, or a running countdown, disables the button.
        if (s.length() == 11 && !countingDown) {
            setGetCodeEnabled(true);
        } else {
            setGetCodeEnabled(false);
        }
    }

    @Override
    public void onPinEntered(String str) {
        // A length above 4 leaves the button state unchanged.
        if (str.length() == 4) {
            setRegButtonEnabled(true);
        } else if (str.length() < 4) {
            setRegButtonEnabled(false);
        }
    }

    @Override
    protected String initToolbar() {
        return "绑定手机页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @OnClick({R.id.btn_getValidationCode, R.id.reg_btn})
    public void onClick(View view) {
        // When ClickTracker reports a block, the click is ignored, on top of the binder's own
        // debouncing.
        if (ClickTracker.isBlocked()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_getValidationCode:
                requestValidationCode();
                break;
            case R.id.reg_btn:
                submitBindPhone();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Binding must run before bindListeners, which uses the bound views.
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so later ticks do not update the views of a destroyed activity.
        TimerManager.cancel(countDownTimer);
    }

}
