/*
 * Runs a phone sign-up screen where the user enters a mobile number and a password, requests an
 * SMS code, fills a four-character pin, and registers. Tapping the get-code button calls
 * AccountApi.checkAccount, and its result arrives in onAccountChecked. That leads to
 * requestPhoneVerification, whose success stores sessionToken and starts the countdown. The submit
 * button then passes the token and code to registerAccount, and a successful registration
 * continues into loginWithCode. The fields agreementChecked, sessionToken, verificationCode and
 * countingDown are written by listeners and callbacks and read by updateSubmitButton and onClick.
 * onDestroy undoes the EventBus registration, the SMS receiver and the countdown timer set up
 * along the way.
 */
package com.h24.me.activity.txz;

import com.obribex.permission.callback.DefaultPermissionCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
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

import com.account.sdk.AccountApi;
import com.account.sdk.AccountCallback;
import com.account.sdk.RegisterCallback;
import com.account.sdk.SendCodeCallback;
import com.obribex.permission.Permission;
import com.obribex.permission.PermissionManager;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.AppUrls;
import com.drabetro.qjwb.net.request.ThirdLoginRequest;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.common.biz.ShareUrlParams;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.domain.ZBLoginBean;
import com.drabetro.qjwb.domain.eventbus.CloseZBLoginEvent;
import com.drabetro.qjwb.domain.eventbus.ZBCloseActEvent;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.ui.widget.DeleteEditText;
import com.drabetro.qjwb.ui.widget.pinedit.PinEntryView;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.activity.ActivityStack;
import com.h24.common.activity.CountdownHelper;
import com.h24.me.activity.FeedbackActivity;
import com.h24.me.bean.FeedBackPurpose;
import com.h24.me.receiver.ZBSMSReceiver;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 填写验证码，设置密码
 * 
 *
 */
public class ZBVerificationActivity extends BaseActivity implements TextWatcher, AccountCallback {

	@BindView(R.id.input_mobile)
	DeleteEditText inputMobile;
	@BindView(R.id.password_text)
	EditText passwordText;
	@BindView(R.id.verification_code_see_btn)
	ImageView verificationCodeSeeBtn;
	@BindView(R.id.btn_getValidationCode)
	TextView btnGetValidationCode;
	@BindView(R.id.ly_password)
	FrameLayout lyPassword;
	@BindView(R.id.reg_btn)
	Button reg_btn;
	@BindView(R.id.pin_entry_border)
	PinEntryView pinEntryborder;
	@BindView(R.id.checkbox)
	View checkbox;
	@BindView(R.id.content)
	TextView content;
	@BindView(R.id.container)
	View container;
	/**
	 * Mirrors the checkbox's activated state; setupAgreement starts it as true, and
	 * updateSubmitButton refuses to enable submit while it is false.
	 */
	private boolean agreementChecked;

	/**
	 * Stays null unless the SMS permissions are granted, which is why onDestroy unregisters it
	 * only when it is non-null.
	 */
	private ZBSMSReceiver smsReceiver;
	private CountdownHelper.Timer countDownTimer;


	private boolean passwordVisible = false;
	private int passwordLength = 0;
	/**
	 * Stays empty until a code request succeeds; the submit click is ignored while it is empty, so
	 * a code must be requested before registering.
	 */
	private String sessionToken = "";

	/**
	 * Filled either by a four-character pin or by the SMS listener, and sent with sessionToken to
	 * AccountApi.register.
	 */
	private String verificationCode = "";

	/**
	 * While true, onTextChanged keeps the get-code button disabled even when the mobile field
	 * holds 11 characters.
	 */
	private boolean countingDown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zbtxz_verification);
		// <editor-fold defaultstate="collapsed" desc="findView">
		ButterKnife.bind(this);
		// </editor-fold>
		EventBus.getDefault().register(this);
		
		// Only a pin of exactly four characters is copied into verificationCode, but the button
		// check runs on every entry because updateSubmitButton reads the pin text itself.
		pinEntryborder.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {
			@Override
			public void onPinEntered(String str) {
				if (str.length() == 4) {
					verificationCode = str;
				}
				updateSubmitButton();
			}
		});


		// Both fields share this TextWatcher, so onTextChanged runs whichever of them changes and
		// cannot tell which one it was.
		inputMobile.addTextChangedListener(this);
		passwordText.addTextChangedListener(this);

		registerSmsReceiver();

		updateInitialViews();

		setupAgreement();
	}

	/**
	 * The get-code button starts hidden; onTextChanged shows it once the password field is
	 * non-empty.
	 */
	private void updateInitialViews() {
		lyPassword.setVisibility(View.VISIBLE);
		btnGetValidationCode.setVisibility(View.GONE);
		reg_btn.setVisibility(View.VISIBLE);
	}

	private void setupAgreement() {
		// <editor-fold defaultstate="collapsed" desc="同意协议">
		checkbox.setActivated(true);
		agreementChecked = true;
		checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				// Toggles against the view's current state, so the flag and the activated look
				// never drift apart.
				agreementChecked = !checkbox.isActivated();
				checkbox.setActivated(agreementChecked);
				updateSubmitButton();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});

		String word = getString(R.string.zb_login_tips);
		SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(word);

		// Locates the two link phrases, "user agreement" and "privacy policy"; each is four
		// characters long, which is why both spans end at start + 4.
		int agreement = word.indexOf("用户协议");
		int privacy = word.indexOf("隐私政策");
		ClickableSpan clickSpanHeaderBg = new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.tc_fdc247));
				ds.setUnderlineText(false);
			}

			@Override
			@SensorsDataInstrumented
			public void onClick(View widget) {
				// The user-agreement link goes through ContentRouter, while the privacy link below
				// builds a non-shareable browser intent directly.
				ContentRouter.openSettingProtocol(getActivity());
				SensorsDataAutoTrackHelper.trackViewOnClick(widget);
			}
		};

		mSpannableStringBuilder.setSpan(clickSpanHeaderBg, agreement, agreement + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.tc_fdc247));
				ds.setUnderlineText(false);
			}

			@Override
			@SensorsDataInstrumented
			public void onClick(View widget) {
				Intent webIntent = BrowserActivity.createIntent(new ShareUrlParams(AppUrls.getPrivacyPolicyUrl())
						.setShareable(false).buildUrl(), "隐私政策", 0);
				startActivity(webIntent);
				SensorsDataAutoTrackHelper.trackViewOnClick(widget);
			}
		};
		mSpannableStringBuilder.setSpan(clickableSpan, privacy, privacy + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		content.setTextColor(Color.parseColor("#A0A4A9"));
		// A transparent highlight keeps a tapped link from flashing a background colour.
		content.setHighlightColor(getResources().getColor(android.R.color.transparent));
		content.setText(mSpannableStringBuilder);

		// ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
		content.setMovementMethod(LinkMovementMethod.getInstance());
		// </editor-fold>
	}

	/**
	 * Enables submit only when every rule holds: agreement checked, a mobile number accepted by
	 * AppUtils.isPhoneNumber, a password of 6 to 30 characters, and a pin of exactly 4 characters.
	 * For example, a 5-character or a 31-character password leaves the button disabled.
	 */
	private void updateSubmitButton() {
		if (!agreementChecked) {
			reg_btn.setEnabled(false);
			return;
		}
		if (!AppUtils.isPhoneNumber(inputMobile.getText())) {
			reg_btn.setEnabled(false);
			return;
		}
		// The get-code path in onClick checks only the lower bound, so a 31-character password can
		// still request a code but can never submit.
		boolean passwordValid = passwordText.getText() != null && passwordText.getText().length() >= 6 && passwordText.getText().length() <= 30;
		if (!passwordValid) {
			reg_btn.setEnabled(false);
			return;
		}
		Editable text = pinEntryborder.getText();
		boolean codeComplete = text != null && text.length() == 4;
		if (!codeComplete) {
			reg_btn.setEnabled(false);
			return;
		}
		reg_btn.setEnabled(true);
	}

	@Override
	protected void onToolbarReady(Toolbar toolbar, ActionBar ab) {
		new TitleToolbar(this, toolbar, getString(R.string.zb_login_by_verification));
	}


	@Override
	protected String getPageTitle() {
		return "忘记密码验证页";
	}

	/**
	 * Every branch, including the early breaks, reaches the click tracking call at the end.
	 */
	@OnClick({R.id.btn_getValidationCode, R.id.verification_code_see_btn, R.id.reg_btn, R.id.btn_account_abnormal_feedback})
	@SensorsDataInstrumented
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_account_abnormal_feedback:
				startActivity(ActivityIntentBuilder.of(FeedbackActivity.class)
						.putExtra("feedback_purpose", FeedBackPurpose.ACCOUNT_ABNORMAL)
						.build());
				break;
			case R.id.btn_getValidationCode:
				if (RateLimiter.isRapidClick()) {
					break;
				}
				boolean phoneIsLegel = AppUtils.isPhoneNumber(inputMobile.getText());
				if (!phoneIsLegel) {
					//手机号错误
					ToastUtils.showShortToast(this, getString(R.string.zb_phone_num_error));
					break;
				}
				// Reuses the passwordLength field as scratch storage; the toggle branch overwrites
				// it the same way.
				passwordLength = passwordText.getText().toString().length();
				if (passwordLength < 6) {
					//密码错误
					ToastUtils.showShortToast(this, getString(R.string.zb_verification_error));
					break;
				}

				// The answer arrives in onAccountChecked or onAccountError, which this activity
				// implements.
				AccountApi.checkAccount(this, inputMobile.getText().toString(), this);
				break;
			case R.id.reg_btn:
				//发起注册
				if (RateLimiter.isRapidClick()) {
					break;
				}
				// Submitting needs a token from a successful code request, a code and a mobile
				// number; if any is missing, the click is dropped without a message.
				if (sessionToken.equals("")) {
					break;
				}
				if (verificationCode.equals("")) {
					break;
				}
				String mobileNumber = inputMobile.getText().toString();
				if (mobileNumber.equals("")) {
					break;
				}
				registerAccount(sessionToken, verificationCode, mobileNumber);
				break;
			case R.id.verification_code_see_btn:
				//设置密码明文密文
				passwordLength = passwordText.getText().toString().length();
				if (passwordLength > 0) {
					if (!passwordVisible) {
						passwordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
						// Changing the transformation method moves the caret, so it is put back at
						// the end of the text.
						passwordText.setSelection(passwordLength);
						passwordVisible = true;
					} else {
						passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
						passwordText.setSelection(passwordLength);
						passwordVisible = false;
					}
					verificationCodeSeeBtn.setSelected(passwordVisible);
				} else {
					ToastUtils.showShortToast(this, "输入密码后显示明文");
				}
				break;
			default:
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// onDestroy also cancels the countdown and then unregisters from EventBus inside a try, so
		// a failing unregister is only printed and does not break teardown.
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
		}
		CountdownHelper.cancel(countDownTimer);
		try {
			EventBus.getDefault().unregister(this);
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Because the subscription is sticky, a ZBCloseActEvent posted before this screen registered
	 * is delivered at registration and closes it at once. Removing the event stops later sticky
	 * subscribers from receiving it again.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onEvent(EventBase event) {
		if (event instanceof ZBCloseActEvent) {
			EventBus.getDefault().removeStickyEvent(event);
			finish();
		}
	}

	@Override
	public int getContentMode() {
		return 1;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		// Only the length is checked here; whether the number is valid is checked again when the
		// button is clicked.
		if (inputMobile.getText().toString().length() == 11 && !countingDown) {
			btnGetValidationCode.setEnabled(true);
		} else {
			btnGetValidationCode.setEnabled(false);
		}
		updateSubmitButton();
		// charSequence is the text of whichever field changed, so clearing the mobile field while
		// the password is shown also masks the password again and resets the eye icon.
		if (charSequence.length() == 0 && (passwordText.getTransformationMethod() instanceof HideReturnsTransformationMethod)) {
			passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			passwordVisible = false;
			verificationCodeSeeBtn.setSelected(passwordVisible);
		}
		// Keeps the get-code button visible only while the password field has text.
		if (passwordText.getText().toString().length() > 0) {
			btnGetValidationCode.setVisibility(View.VISIBLE);
		} else {
			btnGetValidationCode.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}


	/**
	 * Asks for SMS read and receive permissions each time the screen is created. Only if they are
	 * granted does it register a receiver for SMS_RECEIVED at the highest priority.
	 */
	private void registerSmsReceiver() {
		PermissionManager.requestPermissions(this, new DefaultPermissionCallback() {
					@Override
					public void onGranted(boolean isAlwaysDenied) {
						smsReceiver = new ZBSMSReceiver(false);
						smsReceiver.setListener(new ZBSMSReceiver.CodeListener() {
							@Override
							public void onCodeReceived(@NonNull String code) {
								// Sets the code directly, even though the pin listener also stores
								// complete pins, then fills the pin view and re-runs the submit
								// checks.
								verificationCode = code;
								pinEntryborder.setText(code);
								// Applies the agreement, mobile, password and pin checks.
								updateSubmitButton();
							}
						});
						IntentFilter filter = new IntentFilter();
						filter.addAction("android.provider.Telephony.SMS_RECEIVED");
						filter.setPriority(Integer.MAX_VALUE);
						registerReceiver(smsReceiver, filter);
					}

					@Override
					public void onDeniedNotify() {
						showToast(getString(R.string.tip_permission_denied));
					}
				},
				new Permission[] {Permission.SMS_READ, Permission.SMS_RECEIVE});
	}


	/**
	 * The label shows 60 minus the value passed to onTick; when that value reaches 60 the result
	 * is 0, so the flag clears, the timer cancels itself, and the button is re-enabled with its
	 * plain text.
	 */
	private void startCountdown() {

		btnGetValidationCode.setEnabled(false);
		countingDown = true;
		btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again) + "(60)");
		countDownTimer = new CountdownHelper.Timer(1000, 1000) {
			@Override
			public void onTick(long time) {
				long countDown = 60 - time;
				btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again) + "(" + countDown + ")");
				if (countDown == 0) {
					countingDown = false;
					CountdownHelper.cancel(this);
					btnGetValidationCode.setEnabled(true);
					btnGetValidationCode.setText(getString(R.string.login_get_validationcode_again));
				}
			}
		};
		CountdownHelper.start(countDownTimer);
	}

	/**
	 * Needs the phone-state permission before sending the mobile number and password. On success
	 * it stores the returned token, starts the countdown, and shows the pin field with the
	 * keyboard.
	 */
	private void requestPhoneVerification() {
		PermissionManager.requestPermissions(this, new DefaultPermissionCallback() {
			@Override
			public void onGranted(boolean isAlwaysDenied) {
				AccountApi.requestVerificationCode(ZBVerificationActivity.this, inputMobile.getText().toString(),
						passwordText.getText().toString(), new SendCodeCallback() {
							@Override
							public void onError(int i, String message) {
								// Resets the button text and enables it so the user can ask again,
								// then shows the server message.
								CountdownHelper.cancel(countDownTimer);
								btnGetValidationCode.setText(getString(R.string.login_get_validationcode));
								btnGetValidationCode.setEnabled(true);
								ToastUtils.showShortToast(ZBVerificationActivity.this, message);
							}


							@Override
							public void onSuccess(String s) {
								sessionToken = s;
								startCountdown();
								pinEntryborder.setVisibility(View.VISIBLE);
								AppUtils.showSoftKeyboard(pinEntryborder);
							}
						});
			}

			@Override
			public void onDeniedNotify() {
				showToast(getString(R.string.tip_permission_denied));
			}
		}, new Permission[] {Permission.PHONE_READ_PHONE_STATE});
	}

	/**
	 * A false isNew moves on to the code request; any other result only shows the account-exists
	 * toast.
	 */
	@Override
	public void onAccountChecked(boolean isNew, String desc) {
		if (!isNew) {
			requestPhoneVerification();
		} else {
			//账号已存在
			ToastUtils.showShortToast(ZBVerificationActivity.this, getString(R.string.zb_account_exise));
		}
	}

	@Override
	public void onAccountError(int errorCode, String errorDesc) {
		showToast(errorDesc);
	}

	/**
	 * On success, a non-empty publicKey continues to login and tracking. A null or empty publicKey
	 * resets the countdown state and the get-code button so a new code can be requested.
	 * phoneNumber is used only after the register call returns.
	 */
	private void registerAccount(@NonNull String token, @NonNull String code, @NonNull
			String phoneNumber) {
		AccountApi.register(ZBVerificationActivity.this, token, code, new RegisterCallback() {
			@Override
			public void onSuccess(String publicKey) {
				if (publicKey != null && !publicKey.equals("")) {
					// The sign is read from the AccountApi singleton, not from publicKey.
					loginWithCode(AccountApi.getInstance().getSign(), phoneNumber);
					//统计接口
					WmStatistics.track(new WmEvent()
							.setEventCode("A0000")
							.setEventName("注册界面-注册成功")
							.setLoginType("手机号")
							.setEventAction("登录"));
					ScStatistics.track(ScEventBuilder.create("SignUp")
							.setPhone(phoneNumber)
							.setLoginType("手机号")
							.setEventAction("登录"));
				} else {
					CountdownHelper.cancel(countDownTimer);
					countingDown = false;
					btnGetValidationCode.setEnabled(true);
					btnGetValidationCode.setText(getString(R.string.login_get_validationcode));
					showToast("注册失败");
				}
			}


			@Override
			public void onError(int i, String message) {
				showToast(message);
			}
		});
	}

	/**
	 * Sends the phone number twice, with the type "phone_number" and the sign, tagging the request
	 * with this activity. Only a result code of 0 counts as success; any other value or an error
	 * shows a failure toast.
	 */
	private void loginWithCode(String sign, String phoneNumber) {
		new ThirdLoginRequest(new BaseApiCallback<ZBLoginBean>() {
			@Override
			public void onSuccess(@NonNull ZBLoginBean bean) {
				if (bean.getResultCode() == 0) {
					AnalyticsTracker.trackUserEventE();
					UserBiz userSession = UserBiz.getInstance();
					// Clears any previous user info before storing the new name, phone and session
					// id.
					userSession.setUserInfo(null);
					userSession.setUserName(phoneNumber);
					userSession.setPhone(bean.getPhoneNo());
					userSession.setSessionId(bean.getSessionId());
					AnalyticsTracker.trackUserEventD();
					// With other screens on the stack, this one finishes and posts a sticky
					// CloseZBLoginEvent. When it is the only screen, MainActivity is started from
					// the top activity instead.
					if (ActivityStack.getInstance().getActivityCount() > 1) {
						finish();
						EventBus.getDefault().postSticky(new CloseZBLoginEvent());
					} else {
						Activity activity = AppUtils.getTopActivity();
						if (activity != null) {
							activity.startActivity(new Intent(ZBVerificationActivity.this, MainActivity.class));
						}
					}
					// The broadcast goes out 500 ms later through the main handler and the
					// application context, so it does not depend on this activity still existing.
					AppUtils.getMainHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							LocalBroadcastManager.getInstance(AppUtils.getContext()).sendBroadcast(new Intent("login_success"));
						}
					}, 500);
					// Clears WM_DATA_KEY in the "wm_data" preferences after a successful login.
					PreferencesHelper.of("wm_data").putValue(PrefKeys.WM_DATA_KEY, "").commit(false);
				} else {
					showToast("注册失败");
				}
			}

			@Override
			public void onError(String message, int errorCode) {
				showToast(TextUtils.isEmpty(message) ? "注册失败" : message);
			}
		}).setTag(ZBVerificationActivity.this).execute(phoneNumber, phoneNumber, "phone_number", sign);
	}

	/**
	 * Only a first, non-rapid back press finishes the screen here; repeated or rapid presses fall
	 * through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0
				&& !RateLimiter.isRapidClick()) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
