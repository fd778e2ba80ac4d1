/*
 * Changes the user's bound phone number through an SMS code. requestVerifyCode checks the number,
 * sends a code and starts a 60-second countdown on the get-code text. Text watchers enable
 * get-code only for an 11-character number, and enable submit only when a code has also been
 * entered. Submitting first fetches an access token with the session id, then asks ZbPassport to
 * change the number. On success the new phone is stored and returned to the caller; on error
 * 100012 the account details are fetched and AccountMergeActivity is opened with them.
 */
package com.h24.me.activity.txz;

import com.drabetro.qjwb.utils.biz.AppUtils;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityChangeMobileBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.me.bean.MultiAccountResponse;
import com.h24.me.bean.UserAccessTokenResponse;
import com.h24.me.relation.AccessTokenRequest;
import com.h24.me.relation.UserDetailsRequest;
import com.h24.me.relation.UserManagementRequest;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbResultListener;

@SuppressLint("NonConstantResourceId")
public class ChangeMobileActivity extends BaseActivity {
    private ActivityChangeMobileBinding binding;

    private String phoneNumber;

    /**
     * Shared by the send, reset and destroy paths, and may be null before any code has been sent.
     */
    private CountDownTimer countDownTimer;

    /**
     * Checks only the phone format here and does not reject an empty code, although the submit
     * button stays disabled until the code field has text.
     */
    private void submitBindPhone() {
        phoneNumber = binding.mobileInput.getText().toString();
        String smsCode = binding.codeInput.getText().toString();
        if (!AppUtils.isPhoneNumber(phoneNumber)) {
            showToast(getString(R.string.error_phone_num));
            return;
        }

        // The access token fetched with the current session is needed by the ZbPassport call
        // below, so this request must finish first.
        new AccessTokenRequest(new BaseApiCallback<UserAccessTokenResponse>() {
            @Override
            public void onSuccess(UserAccessTokenResponse response) {
                if (response != null) {
                    ZbPassport.changePhoneNum(phoneNumber, smsCode, response.accessToken, new ZbResultListener() {
                        @Override
                        public void onFailure(int errorCode, String message) {
                            // Any failure resets the countdown so the user can ask for a new code
                            // right away.
                            resetCountDown();
                            // This error code is the only one that leads to the merge screen;
                            // every other failure shows the message as given.
                            if (errorCode == 100012) {
                                // 合并选择
                                new UserDetailsRequest(new BaseApiCallback<MultiAccountResponse>() {
                                    @Override
                                    public void onSuccess(MultiAccountResponse response) {
                                        if (response != null) {
                                            // Passes the details and the current session id under
                                            // the two keys that AccountMergeActivity reads.
                                            Intent intent = new Intent(getActivity(), AccountMergeActivity.class);
                                            intent.putExtra("merge_data", response);
                                            intent.putExtra("merge_session_id", UserBiz.getInstance().getSessionId());
                                            startActivity(intent);
                                        } else {
                                            showToast("绑定失败");
                                        }
                                    }

                                    @Override
                                    public void onError(String message, int errorCode) {
                                        showToast(message);
                                    }
                                }).setTag(getActivity())
                                        .execute("phone_number", phoneNumber, smsCode, UserBiz.getInstance().getSessionId());
                            } else {
                                showToast(message);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            showToast("绑定成功");
                            // Stores the new number locally, fires a user request with no
                            // callback, and returns the number to the caller as phone_num with
                            // RESULT_OK.
                            UserBiz.getInstance().setPhone(phoneNumber);
                            new UserManagementRequest(null).execute();
                            setResult(RESULT_OK,
                                    getIntent().putExtra("phone_num",
                                            phoneNumber));
                            finish();
                        }
                    });
                } else {
                    showToast("绑定失败");
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                showToast(message);
            }
        }).setTag(this).execute(UserBiz.getInstance().getSessionId());
    }

    /**
     * One watcher class serves both fields and checks which field fired; submit starts disabled.
     */
    private void initInputWatchers() {
        binding.mobileInput.addTextChangedListener(new PhoneTextWatcher(binding.mobileInput));
        binding.codeInput.addTextChangedListener(new PhoneTextWatcher(binding.codeInput));
        binding.registerButton.setEnabled(false);
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // The number is read again here, so phoneNumber always holds the number most recently sent
        // or submitted.
        phoneNumber = binding.mobileInput.getText().toString();
        if (!AppUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showResourceToast(getActivity(), R.string.error_phone_num);
            return;
        }

        SmsCodeHelper.sendSmsCode(ChangeMobileActivity.this, phoneNumber, new SmsCodeCallback() {

            @Override
            public void onSuccess() {
                startCountDown();
            }

            @Override
            public void onFailure() {
                // A failed send cancels any countdown that is still running.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
    }

    /**
     * Toggles the get-code text, not the submit button. It is enabled only when canClick is true
     * and the number has exactly 11 characters, so a true argument with a 10-character number
     * still disables it.
     */
    private void updateSubmitButton(boolean canClick) {
        if (canClick) {
            if (binding.mobileInput.getText().length() == 11) {
                canClick = true;
            } else {
                canClick = false;
            }
        }
        binding.getCodeText.setEnabled(canClick);
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Clears any old code and moves focus to the code field for the new code.
        binding.codeInput.setText("");
        binding.codeInput.requestFocus();
        // The returned timer is kept so that failure, reset and destroy can cancel it.
        countDownTimer = SmsCodeHelper.startCountDown(this, binding.getCodeText, 60);
    }

    /**
     * 重置倒计时
     */
    private void resetCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Re-enables get-code only if the typed number still has 11 characters.
        updateSubmitButton(true);
        binding.getCodeText.setText("重新获取");
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, "短信验证");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeMobileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getCodeText.setOnClickListener(this::onViewClicked);
        binding.registerButton.setOnClickListener(this::onViewClicked);
        initInputWatchers();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops ticking once the screen is gone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Routes the get-code and submit taps; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_getValidationCode:
                requestVerifyCode();
                break;
            case R.id.reg_btn:
                submitBindPhone();
                break;
        }
    }

    @Override
    protected String getPageTitle() {
        return "更换绑定手机号";
    }

    /**
     * Recomputes both field lengths on every change and treats null text as length 0.
     */
    private class PhoneTextWatcher extends SimpleTextWatcher {
        private View view;

        PhoneTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int phoneLength = binding.mobileInput.getText() == null ? 0 : binding.mobileInput.getText().length();
            int codeLength = binding.codeInput.getText() == null ? 0 : binding.codeInput.getText().length();
            // A phone change updates both controls. A code change updates only the submit button,
            // because get-code depends on the phone alone.
            if (view == binding.mobileInput) {
                updateSubmitButton(phoneLength == 11);
                binding.registerButton.setEnabled(phoneLength == 11 && codeLength != 0);
            }
            if (view == binding.codeInput) {
                binding.registerButton.setEnabled(phoneLength == 11 && codeLength != 0);
            }
        }
    }
}
