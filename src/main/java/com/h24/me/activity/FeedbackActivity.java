/*
 * Lets the user send feedback text, an optional phone number and a chosen purpose, then shows a
 * success dialog. The purpose starts as a default, can come from the launching intent, and can be
 * changed through the picker screen, whose result returns here. A text watcher on the feedback
 * field enables the toolbar submit button whenever the field is non-empty. Submitting validates
 * the phone number locally before sending the request; a successful reply opens a dialog that
 * either returns to the main screen or clears the form for another entry.
 */
package com.h24.me.activity;

import com.drabetro.qjwb.utils.biz.AppUtils;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityFeedbackBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.ButtonToolbar;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.net.request.SuggestionRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.h24.me.bean.FeedBackPurpose;

public class FeedbackActivity extends BaseActivity {
    /**
     * Request code for the purpose picker; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int purposeRequestCode = 1;

    private ActivityFeedbackBinding binding;
    private Button submitButton;
    private ConfirmDialog tipDialog;//反馈提交成功dialog
    /**
     * Used until replaced by the intent extra or the picker result; its title and description fill
     * the form, and its type is sent with the request.
     */
    private FeedBackPurpose purpose = FeedBackPurpose.BUSSINESS;

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar bar) {
        // The right toolbar button becomes the submit button; it starts disabled and only the
        // feedback watcher in initViews turns it on.
        submitButton = new ButtonToolbar(this, toolbar, getString(R.string.me_feedback_title), getString(R.string.me_feedback_submit)).getRightButton();
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFeedback();
            }
        });

    }

    /**
     * Both fields are trimmed before use. An empty phone number is allowed and sent as is, while a
     * non-empty one must pass AppUtils.isPhoneNumber or the request is never sent.
     */
    private void submitFeedback() {
        String content = binding.inputFeedback.getText().toString().trim();
        String phoneNumber = binding.inputMobile.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNumber)) {
            boolean isPhone = AppUtils.isPhoneNumber(phoneNumber);
            binding.tvMobileError.setVisibility(isPhone ? View.GONE : View.VISIBLE);
            // On an invalid number the error label is shown and focus moves to the phone field;
            // the watcher on that field hides the label again on the next edit.
            if (!isPhone) {
                binding.inputMobile.requestFocus();
                return;
            }
        }

        new SuggestionRequest(new BaseApiCallback<BaseInnerData>() {

            @Override
            public void onSuccess(BaseInnerData baseInnerData) {
                // A null reply or one not marked succeeded ends here with no dialog and no toast.
                if (baseInnerData == null || !baseInnerData.isSucceed()) {
                    return;
                }
                tipDialog = new ConfirmDialog(getActivity());
                tipDialog.setSubtitle("提交成功");
                tipDialog.setMessageText("您的宝贵意见已发送成功,我们的工作人员将认真阅读,必要时会尝试与您联络。");
                tipDialog.setCancelText("再次反馈");
                tipDialog.setConfirmText("返回首页");
                tipDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Returns to the main screen with tab position 1.
                        startActivity(ActivityIntentBuilder.of(MainActivity.class)
                                .putExtra(ExtraKeys.tabPosition, 1).build());
                    }

                    @Override
                    public void onCancel() {
                        // Emptying the feedback field fires its watcher with length 0, which
                        // disables submit again until new text is typed.
                        binding.inputFeedback.setText("");
                        binding.inputMobile.setText("");
                        binding.inputFeedback.requestFocus();
                    }
                });
                // Not cancelable, so the dialog closes only through one of its two buttons.
                tipDialog.setCancelable(false);
                tipDialog.show();
            }

            @Override
            public void onError(String message, int code) {
                // Every error shows the same network-retry toast whatever the message or code.
                ToastUtils.showShortToast(getActivity(), getString(R.string.error_network_failed_retry));
            }
        }).setTag(this)
                .execute(content, phoneNumber, purpose.getType());
    }

    private void initViews() {
        // The watcher only runs on edits, so the counter is seeded with 0 here.
        binding.tvCount.setText(String.format(getString(R.string.me_feedback_count), 0));
        binding.inputFeedback.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Counts the untrimmed text, so three spaces give a count of 3 and enable submit,
                // even though submitFeedback would send an empty string.
                int length = text.length();
                if (length > 0) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }

                binding.tvCount.setText(String.format(getString(R.string.me_feedback_count), length));
                // The count label switches to the highlight colour at exactly 200 characters and
                // uses the grey colour at any other length.
                int color = ContextCompat.getColor(getActivity(), length == 200 ? R.color.tc_f18e1a : R.color.tc_a0a4a9);
                if (ColorStateList.valueOf(color) != binding.tvCount.getTextColors()) {
                    binding.tvCount.setTextColor(color);
                }
            }
        });
        binding.inputMobile.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (binding.tvMobileError.getVisibility() == View.VISIBLE) {
                    binding.tvMobileError.setVisibility(View.GONE);
                }
            }
        });

        binding.tvMobileError.setVisibility(View.GONE);

        // A purpose passed by the caller replaces the default; the cast requires the extra to be a
        // FeedBackPurpose.
        if (getIntent().hasExtra("feedback_purpose")) {
            purpose = (FeedBackPurpose) getIntent().getSerializableExtra("feedback_purpose");
            showPurpose();
        }
    }

    private void showPurpose() {
        binding.tvPurpose.setText(purpose.getTitle());
        binding.inputFeedback.setHint(purpose.getDes());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker sets RESULT_OK only when an item is tapped, so leaving it without a choice
        // keeps the current purpose.
        if (requestCode == purposeRequestCode && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("feedback_purpose")) {
                purpose = (FeedBackPurpose) data.getSerializableExtra("feedback_purpose");
                showPurpose();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Tapping the purpose label opens the picker.
        binding.tvPurpose.setOnClickListener(view -> onViewClicked(view));
        initViews();
        // Runs even without an intent extra, so the default purpose's title and hint are
        // displayed.
        showPurpose();
    }

    public void onViewClicked(View view) {
        // The current type is passed as "index" and the picker uses it as the list position to
        // preselect, so type values must match positions in FeedBackPurpose.getList().
        startActivityForResult(ActivityIntentBuilder.of(FeedbackPurposeActivity.class)
        .putExtra("index", purpose.getType())
        .build(), purposeRequestCode);
    }

    @Override
    protected String getPageTitle() {
        return "意见反馈页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }
}
