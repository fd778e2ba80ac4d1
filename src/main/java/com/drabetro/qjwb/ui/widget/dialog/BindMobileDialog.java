/*
 * Collects a mobile number and a verification code in a dialog, reporting actions to a
 * BindMobileListener. The text watchers enable the send-code button and clear the highlighted
 * state on the fields as input arrives. Sending a code sets the shared codeSent flag and starts a
 * CountdownHelper timer that keeps the button disabled until the count ends. The OK button checks
 * the number and the code before calling onConfirm. Dismissing the dialog by any path cancels the
 * running timer.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.DialogBindMobileBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.h24.common.activity.CountdownHelper;

public class BindMobileDialog extends BaseBottomDialog {
    private BindMobileListener listener;

    /**
     * Held so that the dismiss listener can cancel the countdown that is still running.
     */
    private CountdownHelper.Timer countDownTimer;
    /**
     * True from a send-code click until the countdown ends. While it is set, typing a number does
     * not re-enable the send button.
     */
    private boolean codeSent = false;

    public BindMobileDialog(Context context) {
        super(context, R.style.confirm_dialog);
    }

    /**
     * Although written after the constructor, this initializer runs before the constructor body
     * and after super(). It therefore relies on contentView being inflated by the superclass
     * constructor.
     */
    private final DialogBindMobileBinding binding = DialogBindMobileBinding.bind(contentView);

    @Override
    protected void initView() {
        binding.inputMobile.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Eleven or more characters count as a full number. Dropping below 11 always
                // disables sending, even during a countdown.
                if (s.length() >= 11) {
                    binding.areaMobile.setSelected(false);
                    if (!codeSent) {
                        binding.btnSendCode.setEnabled(true);
                    }
                } else {
                    binding.btnSendCode.setEnabled(false);
                }
            }
        });
        binding.inputCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) binding.areaCode.setSelected(false);
            }
        });
        binding.btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeSent = true;
                binding.btnSendCode.setEnabled(false);
                binding.areaMobile.setSelected(false);
                // The button is disabled before the timer starts, so a second tap cannot start a
                // second timer.
                countDownTimer = new CountdownHelper.Timer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Show the seconds left out of 60; re-enable sending once it reaches zero.
                        long current = 60 - millisUntilFinished;
                        binding.btnSendCode.setText(context.getString(R.string.login_get_validationcode_again) + "(" + current + ")");
                        if (current == 0) {
                            CountdownHelper.cancel(this);
                            codeSent = false;
                            binding.btnSendCode.setEnabled(true);
                            binding.btnSendCode.setText(context.getString(R.string.login_get_validationcode_again));
                        }
                    }
                };
                CountdownHelper.start(countDownTimer);
                if (listener != null) {
                    listener.onSendCode();
                }
                // Focus moves to the code field so the user can type the received code next.
                binding.inputCode.requestFocus();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String mobile = binding.inputMobile.getText().toString();
                String code = binding.inputCode.getText().toString();
                // A number shorter than 11 characters only highlights the mobile field, and the
                // dialog stays open.
                if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
                    binding.areaMobile.setSelected(true);
                } else if (mobile.length() != 11 || !TextUtils.isEmpty(code)) {
                    binding.areaMobile.setSelected(false);
                    binding.areaCode.setSelected(false);
                    if (listener != null) {
                        listener.onConfirm(mobile, code);
                    }
                    dismiss();
                } else {
                    // An 11-character number with no code either highlights the code field, if a
                    // code was already sent, or briefly hides the send button.
                    if (codeSent) {
                        if (TextUtils.isEmpty(code)) {
                            binding.areaCode.setSelected(true);
                        }
                    } else {
                        // Briefly hide the send button to draw attention to it.
                        binding.btnSendCode.setVisibility(View.INVISIBLE);
                        // The Handler is created on the click's thread, so the button is shown
                        // again on that thread after 200 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.btnSendCode.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                    }
                }
            }
        });
        // Covers every way of closing, including OK, cancel and outside dismissal, so the timer
        // never outlives the dialog.
        setOnDismissListener(dialog -> {
            if (countDownTimer != null) {
                CountdownHelper.cancel(countDownTimer);
            }
        });
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog.
     */
    public BindMobileDialog setListener(BindMobileListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind_mobile_layout;
    }

    public interface BindMobileListener {
        void onConfirm(String mobile, String verification);

        void onCancel();

        void onSendCode();
    }
}
