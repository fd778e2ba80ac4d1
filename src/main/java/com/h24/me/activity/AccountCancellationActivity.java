/*
 * Shows the account-cancellation terms in a WebView and lets the user apply for cancellation once
 * they tick an agreement checkbox. Tapping the enabled button opens a confirm dialog. Confirming
 * sends a freeze request, and a logout request follows only if the freeze succeeds. A successful
 * logout stores the returned session id, clears the user, records analytics, broadcasts
 * "account_cancellation" locally and closes the screen. Every failure along the way shows the same
 * failure toast.
 */
package com.h24.me.activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityAccountCancellationBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.domain.LogoutBean;
import com.drabetro.qjwb.net.request.LogoutRequest;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.me.relation.UserFreezeRequest;

/**
 * @描述 注销账号
 */
public class AccountCancellationActivity extends BaseActivity {
    private ActivityAccountCancellationBinding binding;


    @Override
    protected String getPageTitle() {
        return getString(R.string.account_cancellation);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.account_cancellation));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountCancellationBinding.inflate(getLayoutInflater());
        // The listener can be set before setContentView because inflate has already created the
        // bound views.
        binding.btnApplyCancellation.setOnClickListener(v -> onViewClicked(v));
        setContentView(binding.getRoot());
        initViews();
        binding.webView.loadUrl(ServerUrls.getCancelUrl());
    }

    private void initViews() {
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.btnApplyCancellation.setEnabled(isChecked);
            }
        });
        // The button is also disabled explicitly, because setChecked(false) on a box that is
        // already unchecked does not fire the change listener.
        binding.checkbox.setChecked(false);
        binding.btnApplyCancellation.setEnabled(false);
        // Returning true after loading the URL keeps links in the terms page inside this WebView.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Dispatches on view id. Only the apply button has an action; any other id falls through to
     * the empty default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_cancellation:
                ConfirmDialog confirmDialog = new ConfirmDialog(AccountCancellationActivity.this);
                confirmDialog.setSubtitle(getString(R.string.account_cancellation_dialog_title));
                confirmDialog.setMessageText(getString(R.string.account_cancellation_dialog_message));
                confirmDialog.setMessageGravity(Gravity.START);
                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        cancelAccount();
                    }

                    // Dismissing the dialog does nothing, so the checkbox and the button keep
                    // their state and the user can apply again.
                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Runs two requests in sequence. The freeze request goes first, and the logout request is
     * built and executed inside its success callback, so a failed freeze never logs the user out.
     */
    private void cancelAccount() {
        new UserFreezeRequest(new BaseApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                new LogoutRequest(new BaseApiCallback<LogoutBean>() {
                    @Override
                    public void onSuccess(LogoutBean result) {
                        // A null logout result and a result whose isSucceed() is false both end in
                        // the failure toast, even though the freeze before it has already
                        // succeeded.
                        if (result != null && result.isSucceed()) {
                            // The session id from the logout response is stored before the user is
                            // cleared, and the analytics calls and broadcast run before finish().
                            UserBiz.getInstance().setSessionId(result.getSessionId());
                            UserBiz.getInstance().clearUser();
                            AnalyticsTracker.trackLogout(getActivity());
                            AnalyticsTracker.trackUserEventE();
                            showToast(getString(R.string.error_freeze_success));
                            // Local receivers registered for the action "account_cancellation" can
                            // react to the cancellation before this screen closes.
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("account_cancellation"));
                            finish();
                        } else {
                            showToast(getString(R.string.error_freeze_fail));
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        showToast(getString(R.string.error_freeze_fail));
                    }
                }).setTag(this).execute();
            }

            @Override
            public void onError(String msg, int code) {
                showToast(getString(R.string.error_freeze_fail));
            }
        }).setTag(this).execute();
    }
}
