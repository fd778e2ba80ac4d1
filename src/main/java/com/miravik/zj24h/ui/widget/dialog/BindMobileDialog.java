/*
 * Dialog that collects a mobile number and a verification code, controls the send-code button by
 * input length and reports the user's choice to a Listener. Text watchers enable sending once at
 * least 11 characters are typed, and they clear error highlights. The send button starts a
 * countdown that keeps it disabled until the count reaches zero. The codeSent flag is shared by
 * the watcher, the send handler, the countdown and the OK handler, so all four agree on whether a
 * code is outstanding. Dismissing the dialog cancels any running countdown.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseDialog;
import com.miravik.zj24h.common.listener.SimpleTextWatcher;
import com.miravik.zj24h.common.timer.CountDownHelper;

public class BindMobileDialog extends BaseDialog {
    @BindView(R.id.input_dialog_bind_mobile)
    EditText input_mobile;
    @BindView(R.id.btn_dialog_bind_sendcode)
    TextView btn_sendCode;
    @BindView(R.id.input_dialog_bind_code)
    EditText input_code;
    @BindView(R.id.Button_Cancel)
    Button button_cancel;
    @BindView(R.id.Button_OK)
    Button button_ok;
    @BindView(R.id.area_mobile)
    LinearLayout area_mobile;
    @BindView(R.id.area_code)
    LinearLayout area_code;

    /**
     * Kept so the dismiss listener can cancel the most recently started countdown; it is null
     * until the send button is first clicked.
     */
    private CountDownHelper.CountDownTask countDownTimer;
    private Listener listener;
    /**
     * True from a send click until the countdown reaches zero, and while it is true, typing a
     * number does not re-enable the send button.
     */
    private boolean codeSent;

    protected BindMobileDialog() {
        super(null, 0);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind_mobile_layout;
    }

    @Override
    protected void bindListeners() {
        input_mobile.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Setting selected to false clears the error highlight that the OK handler sets. A
                // number shorter than 11 characters disables sending.
                if (s.length() >= 11) {
                    area_mobile.setSelected(false);
                    if (!codeSent)
                        btn_sendCode.setEnabled(true);
                } else {
                    btn_sendCode.setEnabled(false);
                }
            }
        });

        input_code.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0)
                    area_code.setSelected(false);
            }
        });

        btn_sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeSent = true;
                btn_sendCode.setEnabled(false);
                area_mobile.setSelected(false);
                countDownTimer = new CountDownHelper.CountDownTask(1000, 1000) {
                    @Override
                    public void onTick(long seconds) {
                        // The tick value becomes seconds left out of 60: a tick of 15 shows
                        // "(45)", and a tick of 60 shows "(0)" and ends the countdown.
                        seconds = 60 - seconds;
                        btn_sendCode.setText(context.getString(R.string.login_get_validationcode_again) + "(" + seconds + ")");
                        if (0 == seconds) {
                            // Cancelling stops further ticks, and clearing codeSent lets the
                            // mobile watcher enable the button again.
                            CountDownHelper.cancel(this);
                            codeSent = false;
                            btn_sendCode.setEnabled(true);
                            btn_sendCode.setText(context.getString(R.string.login_get_validationcode_again));
                        }
                    }
                };
                CountDownHelper.start(countDownTimer);
                if (null != listener) {
                    listener.onSendCode();
                }
                input_code.requestFocus();
            }
        });

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String mobile = input_mobile.getText().toString();
                final String code = input_code.getText().toString();
                // There are three cases. A number under 11 characters highlights the mobile area.
                // A number of any length other than 11, or one of 11 with a code, goes to
                // onConfirm and closes the dialog. Exactly 11 characters with no code either
                // blinks the send button, if no code was requested, or highlights the code area.
                if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
                    area_mobile.setSelected(true);
                } else if (mobile.length() != 11 || !TextUtils.isEmpty(code)) {
                    area_mobile.setSelected(false);
                    area_code.setSelected(false);
                    if (listener != null)
                        listener.onConfirm(mobile, code);
                    dismiss();
                } else {
                    if (!codeSent) {
                        btn_sendCode.setVisibility(View.INVISIBLE);
                        // Hides the send button for 200 ms and then shows it again, as a short
                        // blink.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btn_sendCode.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                    } else if (TextUtils.isEmpty(code))
                        area_code.setSelected(true);
                }
            }
        });

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != countDownTimer) CountDownHelper.cancel(countDownTimer);
            }
        });
    }

    public interface Listener {
        void onSendCode();

        void onConfirm(String mobile, String code);

        void onCancel();
    }
}
