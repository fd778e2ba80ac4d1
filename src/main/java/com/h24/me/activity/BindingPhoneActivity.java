/*
 * Binds a phone number, confirmed by an SMS code, to an account reached through a third-party
 * login, then reports the outcome to whoever opened the screen. The third-party details arrive as
 * intent extras. Two text watchers enable the buttons once the number is 11 characters long. The
 * get-code button sends an SMS and starts a 60-second countdown. The submit button takes one of
 * two paths. If auth_third_register_new is set, it registers through ZbPassport and then exchanges
 * the returned code through ThirdLoginRequest. Otherwise it fetches an access token and hands off
 * to ChangePhoneCallback. In either path, error 100012 leads to the account-merge screen. finish()
 * tells the listener held in SoftCache under "bind_phone" whether binding succeeded.
 */
package com.h24.me.activity;

import androidx.appcompat.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityBindPhoneBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.drabetro.qjwb.domain.ZBLoginBean;
import com.drabetro.qjwb.domain.eventbus.CloseZBLoginEvent;
import com.drabetro.qjwb.net.request.ThirdLoginRequest;
import com.drabetro.qjwb.net.request.UpdateClientIdRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.drabetro.qjwb.utils.BindingPhoneHelper;
import com.drabetro.qjwb.utils.cache.SoftCache;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.me.activity.txz.AccountMergeActivity;
import com.h24.me.activity.txz.SmsCodeCallback;
import com.h24.me.activity.txz.SmsCodeHelper;
import com.h24.me.bean.FeedBackPurpose;
import com.h24.me.bean.MultiAccountResponse;
import com.h24.me.callback.CompleteListener;
import com.h24.me.relation.AccessTokenRequest;
import com.h24.me.relation.UserDetailsRequest;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;

/**
 * Also acts as a CompleteListener, so another screen can mark the binding done through onComplete.
 */
public class BindingPhoneActivity extends BaseActivity implements CompleteListener {
    private ActivityBindPhoneBinding binding;
    private int authType;
    private String authUid;
    private String authName;
    private String authIcon;
    private String authThirdName;
    private String authUnionId;
    private String authAccessToken;
    /**
     * Chooses the submit path: true registers the third-party account with the phone, false
     * changes the phone on the existing session's account.
     */
    private boolean thirdRegisterNew;
    private CountDownTimer countDownTimer;
    /**
     * Profile data passed in by the caller, or null if the extra is absent.
     * ChangePhoneResultListener copies it into UserBiz after a successful phone change, and skips
     * that step when it is null.
     */
    ZBLoginBean authData;
    /**
     * Read by finish() to choose between onBindSuccess and onBindFailed. It is set to true only by
     * the two login-success handlers and by onComplete, each time just before finish() is called.
     * It is package-private so ChangePhoneResultListener can set it.
     */
    boolean bindSucceeded;
    /**
     * Set only when a verification code is requested, so it holds the number the code was sent to.
     */
    String phoneNumber;
    /**
     * Session used for the token request, the merge lookup and the merge screen. It comes from the
     * session_id extra, or from the current UserBiz session when that extra is empty.
     */
    String sessionId;

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.bind_title));
        // Leaving through the navigation button goes through the overridden finish(), so the
        // listener hears onBindFailed unless binding already succeeded.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindingPhoneActivity.this.finish();
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "绑定手机页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // All three buttons share onClick, which drops rapid repeat taps and dispatches by view
        // id.
        binding.getCodeView.setOnClickListener(v -> onClick(v));
        binding.regButton.setOnClickListener(v -> onClick(v));
        binding.feedbackView.setOnClickListener(v -> onClick(v));

        readIntentExtras();
        bindTextWatchers();
    }

    private void readIntentExtras() {
        authType = getIntent().getIntExtra("auth_type", 0);
        authUid = getIntent().getStringExtra("auth_uid");
        authUnionId = getIntent().getStringExtra("auth_union_id");
        authAccessToken = getIntent().getStringExtra("auth_access_token");
        authName = getIntent().getStringExtra("auth_name");
        authIcon = getIntent().getStringExtra("auth_icon");
        authThirdName = getIntent().getStringExtra("auth_third_name");
        sessionId = getIntent().getStringExtra("session_id");
        // An absent or empty extra falls back to the stored session, so a caller that is already
        // logged in need not pass one.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = UserBiz.getInstance().getSessionId();
        }
        thirdRegisterNew = getIntent().getBooleanExtra("auth_third_register_new",false);
        // The cast yields null when no auth_data extra was passed.
        authData = (ZBLoginBean) getIntent().getSerializableExtra("auth_data");
    }

    private void bindTextWatchers() {
        binding.mobileInput.addTextChangedListener(new FormTextWatcher(binding.mobileInput));
        binding.codeInput.addTextChangedListener(new FormTextWatcher(binding.codeInput));
    }

    /**
     * Turns the code returned by passport registration into an app login. Result code 0 stores the
     * new session and profile in UserBiz, re-sends the client id, closes any login screens through
     * a sticky event and finishes with success. Any other result code shows the server message. A
     * null response shows nothing.
     */
    private void loginByAuthCode(String code) {
        new ThirdLoginRequest(new BaseApiCallback<ZBLoginBean>() {
            @Override
            public void onSuccess(ZBLoginBean data) {
                if (data != null) {
                    if (data.getResultCode() == 0) {
                        showToast("登录成功");
                        AnalyticsTracker.trackUserEventE();
                        UserBiz userBiz = UserBiz.getInstance();
                        userBiz.setSessionId(data.getSessionId());
                        userBiz.setAvatar(data.getIconUrl());
                        userBiz.setNickname(data.getNickName());
                        userBiz.setUserId(data.getUserId());
                        userBiz.setPhone(data.getPhoneNo());

                        AnalyticsTracker.trackUserEventD();
                        // Sent with no callback, so its outcome does not affect the binding.
                        UpdateClientIdRequest request = new UpdateClientIdRequest(null);
                        request.execute(userBiz.getInviteCode());
                        // Posted as sticky, so a subscriber that registers after this point still
                        // receives it.
                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new CloseZBLoginEvent());
                        // Must be set before finish(), because finish() reads it to pick the
                        // success callback.
                        bindSucceeded = true;
                        finish();
                    } else {
                        showToast(data.getResultMsg());
                    }
                }
            }

            @Override
            public void onError(String message, int code) {
                showToast(message);
            }
        }).setTag(AppUtils.getTopActivity()).execute(authUnionId, authUid, authThirdName, code, authName,authIcon);
    }

    /**
     * Validates the typed number before sending, so an invalid number shows an error and sends
     * nothing. The countdown starts only once the SMS request succeeds.
     */
    private void requestVerifyCode() {
        phoneNumber = binding.mobileInput.getText().toString().trim();
        if (!AppUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showResourceToast(getActivity(), R.string.error_phone_num);
            return;
        }
        SmsCodeHelper.sendSmsCode(this, phoneNumber, new SmsCodeCallback() {
            @Override
            public void onSuccess() {
                startCountDown();
            }

            @Override
            public void onFailure() {
                // A failed request stops any countdown left from an earlier successful request.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
    }

    /**
     * Reads both fields again at submit time instead of reusing phoneNumber, so the number
     * submitted is whatever is typed now.
     */
    private void submitBinding() {
        String phone = binding.mobileInput.getText().toString().trim();
        String code = binding.codeInput.getText().toString().trim();
        if (thirdRegisterNew) {// register the third-party account with this phone
            // Passes the SMS code with the third-party union id, auth type and access token.
            ZbPassport.registerThirdBindPhone(phone, code, authUnionId,
                    authType, authAccessToken, new ZbAuthListener() {
                        @Override
                        public void onFailure(int errorCode, String msg) {
                            // 100012: look up the accounts to merge
                            if (errorCode == 100012) {
                                UserDetailsRequest detailsRequest = new UserDetailsRequest(new BaseApiCallback<MultiAccountResponse>() {
                                            @Override
                                            public void onSuccess(MultiAccountResponse response) {
                                                openAccountMerge(response);
                                            }

                                            @Override
                                            public void onError(String message, int code) {
                                                showToast(message);
                                            }
                                        });
                                // The lookup is keyed by the submitted number, together with the
                                // entered code and the session.
                                detailsRequest.setTag(getActivity()).execute("phone_number", phone, code, sessionId);
                            } else {
                                showToast(msg);
                            }
                        }

                        @Override
                        public void onSuccess(AuthInfo authInfo) {
                            // The AuthInfo code is not the SMS code. It is the passport code that
                            // loginByAuthCode exchanges for an app session. A null AuthInfo counts
                            // as a failed binding.
                            if (authInfo != null) {
                                String code = authInfo.getCode();
                                loginByAuthCode(code);
                            } else {
                                showToast("绑定失败");
                            }
                        }
                    });
        } else {
            // ChangePhoneCallback receives the token for sessionId and then performs the actual
            // phone change with this phone and code.
            AccessTokenRequest request = new AccessTokenRequest(new ChangePhoneCallback(this, phone, code));
            request.setTag(this).execute(sessionId);
        }
    }

    /**
     * Package-private and final, so MultiAccountCallback can reach it. It opens the merge screen
     * with the candidate accounts and this screen's session, and leaves this screen open. A null
     * response shows a failure toast instead.
     */
    final void openAccountMerge(MultiAccountResponse response) {
        if (response != null) {
            Intent intent = new Intent(getActivity(), AccountMergeActivity.class);
            intent.putExtra("merge_data", response);
            intent.putExtra("merge_session_id", sessionId);
            startActivity(intent);
        } else {
            showToast("绑定失败");
        }
    }

    /**
     * One instance is attached to each input, and targetView records which input it watches.
     * Editing the phone field re-evaluates only the get-code button. Editing the code field
     * re-evaluates only the submit button, which needs an 11-character phone and a non-empty code.
     */
    private class FormTextWatcher extends SimpleTextWatcher {
        private View targetView;

        FormTextWatcher(View view) {
            targetView = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null Editable is treated as length 0, so the comparisons below never throw.
            int phoneLen = binding.mobileInput.getText() == null ? 0 : binding.mobileInput.getText().length();
            int codeLen = binding.codeInput.getText() == null ? 0 : binding.codeInput.getText().length();

            if (targetView == binding.mobileInput) {
                updateSubmitEnabled(phoneLen == 11);
            }
            if (targetView == binding.codeInput) {
                binding.regButton.setEnabled(phoneLen == 11 && codeLen != 0);
            }

        }
    }

    /**
     * The parameter carries whether the phone length is 11. The button is enabled only when that
     * holds and the field again measures 11. For example, 10 digits gives false and disables the
     * get-code button.
     */
    private void updateSubmitEnabled(boolean focused) {
        boolean enabled = focused ? binding.mobileInput.getText().length() == 11 : false;
        binding.getCodeView.setEnabled(enabled);
    }

    /**
     * Clears and focuses the code field for the new SMS. It also cancels any earlier timer, so
     * only one countdown drives the get-code button at a time.
     */
    private void startCountDown() {
        binding.codeInput.setText("");
        binding.codeInput.requestFocus();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = SmsCodeHelper.startCountDown(this, binding.getCodeView, 60);
    }

    /**
     * Every exit runs through here: back navigation, both success paths and onComplete. The timer
     * is cancelled so it stops updating the button after the screen closes. If nothing of listener
     * type is cached under "bind_phone", no one is notified.
     */
    @Override
    public void finish() {
        super.finish();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Object obj = SoftCache.getInstance().get("bind_phone");
        if (obj instanceof BindingPhoneHelper.OnBindListener) {
            if (bindSucceeded) {
                ((BindingPhoneHelper.OnBindListener) obj).onBindSuccess();
            } else {
                ((BindingPhoneHelper.OnBindListener) obj).onBindFailed();
            }
        }
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    /**
     * Marks success before finishing, so the cached listener receives onBindSuccess.
     */
    @Override
    public void onComplete() {
        bindSucceeded = true;
        finish();
    }

    public void onClick(View v) {
        // Taps that come too soon after the previous one are ignored, so one tap cannot send two
        // requests.
        if (RateLimiter.isRapidClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_getValidationCode) {
            requestVerifyCode();
        } else if (id == R.id.reg_btn) {
            submitBinding();
        } else if (id == R.id.btn_feedback) {
            // The feedback screen opens with the account-abnormal purpose preset.
            Intent intent = ActivityIntentBuilder.of(FeedbackActivity.class).putExtra("feedback_purpose", FeedBackPurpose.ACCOUNT_ABNORMAL).build();
            startActivity(intent);
        }
    }
}
