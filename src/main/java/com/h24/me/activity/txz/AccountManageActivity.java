/*
 * Lets the user manage their phone number and bound third-party logins. onCreate wires the four
 * buttons, registers a local receiver for login_status_change and loads the bind state.
 * updateBindStatus stores that state in phoneNumber and three flags and shows it on the buttons,
 * and the stored state decides what each click does. Third-party buttons need a bound phone. A
 * bound platform goes through the chain UnbindTokenCallback, AccountInfoCallback and
 * UnbindConfirmListener back into unbindThirdParty, while an unbound one starts a ThirdBindHelper
 * whose results arrive through onActivityResult. Successful binds and unbinds, and login changes,
 * reload the state from the server.
 */
package com.h24.me.activity.txz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityAccountManageBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.ui.widget.dialog.TipDialog;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ThirdBindCallback;
import com.drabetro.qjwb.utils.umeng.ThirdBindHelper;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.me.bean.MultiAccountResponse;
import com.h24.me.bean.UserAccessTokenResponse;
import com.h24.me.bean.UserManagementResponse;
import com.h24.me.relation.AccessTokenRequest;
import com.h24.me.relation.UserDetailsRequest;
import com.h24.me.relation.UserManagementRequest;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbResultListener;

public class AccountManageActivity  extends BaseActivity {


    private ActivityAccountManageBinding binding;

    private String phoneNumber;

    /**
     * Set only from the server response; the toggle methods read them to choose between unbinding
     * and binding.
     */
    private boolean isWeixinBound, isQqBound, isWeiboBound;

    /**
     * 更换手机号码
     */
    private static final int REQUEST_CHANGE_MOBILE = 0;
    /**
     * Helper for the latest bind attempt. It is kept so onActivityResult can forward results to
     * it, and each new bind replaces it.
     */
    private ThirdBindHelper thirdPartyLogin;

    /**
     * Reloads the bind state when a login_status_change local broadcast arrives, so the buttons
     * follow logins and logouts made elsewhere.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("login_status_change".equals(intent.getAction())) {
                loadAccountInfo();
            }
        }
    };

    private ThirdBindCallback bindListener = new ThirdBindCallback() {
        @Override
        public void onBindSuccess(String msg) {
            // Refreshes the bind state from the server so the newly bound platform's button text
            // updates.
            loadAccountInfo();
            showToast("绑定成功");
        }

        @Override
        public void onBindFailure(String tpi, String thirdName, String accessToken, int errorCode, String errorMsg) {
            // 该第三方账号已存在时，查询可合并的账号
            if (errorCode == 100012) {
                // Sends the rejected account's tpi, name and token with the current session id. A
                // non-null result opens AccountMergeActivity with the result and session id as
                // merge_data and merge_session_id. A null result toasts a failure, and a request
                // error toasts its message.
                new UserDetailsRequest(new BaseApiCallback<MultiAccountResponse>() {
                    @Override
                    public void onSuccess(MultiAccountResponse multiAccountResponse) {
                        if (multiAccountResponse != null) {
                            Intent intent = new Intent(getActivity(), AccountMergeActivity.class);
                            intent.putExtra("merge_data", multiAccountResponse);
                            intent.putExtra("merge_session_id", UserBiz.getInstance().getSessionId());
                            startActivity(intent);
                        } else {
                            showToast("绑定失败");
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        showToast(msg);
                    }
                }).setTag(getActivity()).execute(tpi, thirdName, accessToken, UserBiz.getInstance().getSessionId());
            } else {
                // Any other error code only toasts errorMsg.
                showToast(errorMsg);
            }
        }
    };

    /**
     * Copies the four fields from the response and sets each button's text; an empty phone number
     * shows the not-bound string instead of the number.
     */
    private void updateBindStatus(UserManagementResponse bean) {
        this.phoneNumber = bean.phone_number;
        isWeixinBound = bean.wei_xin;
        isQqBound = bean.qq;
        isWeiboBound = bean.wei_bo;

        binding.btnMobile.setText(TextUtils.isEmpty(phoneNumber) ? AppUtils.getString(R.string.account_not_bind) : phoneNumber);
        binding.btnWeixin.setText(isWeixinBound ? AppUtils.getString(R.string.account_binded) : AppUtils.getString(R.string.account_not_bind));
        binding.btnQq.setText(isQqBound ? AppUtils.getString(R.string.account_binded) : AppUtils.getString(R.string.account_not_bind));
       binding.btnWeibo.setText(isWeiboBound ? AppUtils.getString(R.string.account_binded) : AppUtils.getString(R.string.account_not_bind));

    }

    /**
     * Runs after the user confirms the dialog. It fetches a fresh access token for the current
     * session and passes it, with the type, to ZbPassport.unBindThirdParty. Success toasts and
     * reloads the bind state, a token error or unbind failure toasts 解绑失败, and a null token
     * response does nothing.
     */
    final void unbindThirdParty(final int thirdPartyType) {
        new AccessTokenRequest(new BaseApiCallback<UserAccessTokenResponse>() {
            @Override
            public void onSuccess(UserAccessTokenResponse resp) {
                if (resp != null) {
                    ZbPassport.unBindThirdParty(thirdPartyType, resp.accessToken, new ZbResultListener() {
                        @Override
                        public void onFailure(int code, String msg) {
                            showToast("解绑失败");
                        }

                        @Override
                        public void onSuccess() {
                            showToast("解绑成功");
                            loadAccountInfo();
                        }
                    });
                }
            }

            @Override
            public void onError(String msg, int code) {
                showToast("解绑失败");
            }
        }).setTag(this).execute(UserBiz.getInstance().getSessionId());
    }

    /**
     * Both branches start ChangeMobileActivity with REQUEST_CHANGE_MOBILE, so onActivityResult
     * picks up the new number. Only replacing an existing number asks for confirmation first, and
     * cancelling that dialog does nothing.
     */
    private void changePhone() {
        if (TextUtils.isEmpty(phoneNumber)) {
            // 手机号码未绑定
            startActivityForResult(new Intent(getActivity(), ChangeMobileActivity.class), REQUEST_CHANGE_MOBILE);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setSubtitle("更换绑定手机号");
            dialog.setMessageText("更换成功后，用新手机号登录，账号数据不会发生改变");
            dialog.setMessageGravity(Gravity.START);
            dialog.setConfirmText("确定更换");
            dialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    startActivityForResult(new Intent(getActivity(), ChangeMobileActivity.class), REQUEST_CHANGE_MOBILE);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }
    }

    /**
     * Type codes passed to checkAndUnbind are 1 for WeChat, 2 for QQ and 3 for Weibo, matching the
     * names AccountInfoCallback shows.
     */
    private void toggleQqBinding() {
        if (isQqBound) {
            checkAndUnbind(2);
        } else {
            // Binding goes through a new ThirdBindHelper for the matching share media, which
            // reports to bindListener.
            thirdPartyLogin = new ThirdBindHelper(this, SHARE_MEDIA.QQ, bindListener);
        }
    }

    private void toggleWeiboBinding() {
        if (isWeiboBound) {
            checkAndUnbind(3);
        } else {
            thirdPartyLogin = new ThirdBindHelper(this, SHARE_MEDIA.SINA, bindListener);
        }
    }

    private void toggleWeixinBinding() {
        if (isWeixinBound) {
            checkAndUnbind(1);
        } else {
            thirdPartyLogin = new ThirdBindHelper(this, SHARE_MEDIA.WEIXIN, bindListener);
        }
    }

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_status_change");
        // LocalBroadcastManager.getInstance returns one process-wide instance whatever context is
        // passed, so the unregister in onDestroy, which passes the activity, removes this same
        // registration.
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(loginStatusReceiver, filter);
    }

    /**
     * Fetches the bind state; a null response is ignored and an error toasts its message.
     */
    private void loadAccountInfo() {
        new UserManagementRequest(new BaseApiCallback<UserManagementResponse>() {
            @Override
            public void onSuccess(UserManagementResponse bean) {
                if (bean != null) {
                    updateBindStatus(bean);
                }
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtils.showShortToast(getActivity(), msg);
            }
        }).setTag(this).execute();
    }

    /**
     * The dialog is created on the first call and reused on later ones.
     */
    final void showBindPhoneTip() {
        if (bindPhoneDialog == null) {
            bindPhoneDialog = new TipDialog(getActivity());
            bindPhoneDialog.setHintText("提示");
            bindPhoneDialog.setMessage("请先绑定手机号，否则您将无法登录此账号");
            bindPhoneDialog.setTitle("知道了");
        }
        bindPhoneDialog.show();
    }

    TipDialog bindPhoneDialog;

    /**
     * Starts the unbind chain: it requests the session's access token, then UnbindTokenCallback
     * takes over with this activity and the type.
     */
    private void checkAndUnbind(int type) {
        new AccessTokenRequest(new UnbindTokenCallback(this, type)).setTag(this).execute(UserBiz.getInstance().getSessionId());
    }


    @Override
    protected String getPageTitle() {
        return "账号管理";
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, "账号管理");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Updates the stored number and the button text. An empty or missing "phone_num" extra leaves them as they were.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_MOBILE) {
            if (data != null) {
                String phoneNum = data.getStringExtra("phone_num");
                if (!TextUtils.isEmpty(phoneNum)) {
                    phoneNumber = phoneNum;
                    binding.btnMobile.setText(phoneNum);
                }
            }
        }

        // Forwarded whatever the request code, so a pending bind helper can see its own results.
        // The helper stays null until the first bind attempt.
        if (thirdPartyLogin != null) {
            thirdPartyLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button drops clicks that RateLimiter.isRapidClickWithin(1000L) reports as
                // too fast, so one quick double tap does not open two dialogs or send two
                // requests.
                if (RateLimiter.isRapidClickWithin(1000L)) {
                    return;
                }

                changePhone();
            }
        });
        binding.btnWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RateLimiter.isRapidClickWithin(1000L)) {
                    return;
                }

                if (!TextUtils.isEmpty(phoneNumber)) {
                    toggleWeixinBinding();
                } else {
                    // 绑定手机号提示弹窗
                    showBindPhoneTip();
                }
            }
        });
        binding.btnQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RateLimiter.isRapidClickWithin(1000L)) {
                    return;
                }

                if (!TextUtils.isEmpty(phoneNumber)) {
                    toggleQqBinding();
                } else {
                    // 绑定手机号提示弹窗
                    showBindPhoneTip();
                }
            }
        });
        binding.btnWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RateLimiter.isRapidClickWithin(1000L)) {
                    return;
                }

                if (!TextUtils.isEmpty(phoneNumber)) {
                    toggleWeiboBinding();
                } else {
                    // 绑定手机号提示弹窗
                    showBindPhoneTip();
                }
            }
        });

        registerLoginReceiver();
        loadAccountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginStatusReceiver);
    }
}
