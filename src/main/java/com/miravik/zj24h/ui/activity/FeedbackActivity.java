/*
 * Feedback form whose toolbar action button submits the trimmed feedback and contact text through
 * FeedbackRequest. A text watcher set up in onCreate keeps the button enabled only while the
 * feedback field is non-empty. When the response reports success, a dialog offers two choices:
 * return home, which finishes everything except MainActivity, or clear the form for another entry.
 * onToolbarReady must run before onCreate's body reaches submitButton.
 */
package com.miravik.zj24h.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.MainActivity;
import com.miravik.zj24h.R;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.FeedbackRequest;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.helper.ActionToolbar;
import com.miravik.zj24h.common.lifecycle.ActivityStack;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.ui.widget.dialog.ConfirmDialog;
import com.miravik.zj24h.utils.StatisticsUtils;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.input_feedback)
    EditText inputFeedback;
    @BindView(R.id.input_mobile_email)
    EditText inputMobileEmail;
    /**
     * Created by ActionToolbar in onToolbarReady and null until then.
     */
    private Button submitButton;
    private ActionToolbar toolbarHelper;
    private ConfirmDialog confirmDialog;


    /**
     * The contact is trimmed and sent without any check, so it may be empty.
     */
    private void submitFeedback() {
        String feedback = inputFeedback.getText().toString().trim();
        String contact = inputMobileEmail.getText().toString().trim();
        FeedbackRequest feedbackRequest = new FeedbackRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData responseData) {
                // Only a response marked as succeeded shows the dialog; otherwise the screen stays
                // as it is and shows no message.
                if (responseData.isSucceed()) {
                    confirmDialog = new ConfirmDialog(getActivity());
                    confirmDialog.setTitle("提交成功");
                    confirmDialog.setMessage("您的宝贵意见已发送成功,我们的工作人员将认真阅读," +
                            "必要时会尝试与您联络。");
                    confirmDialog.setCancelText("再次反馈");
                    confirmDialog.setOkText("返回首页");
                    confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Finishes every activity except the MainActivity instance that
                            // ActivityStack finds, this one included, so home shows again.
                            Activity activity = ActivityStack.getInstance().findActivity(MainActivity.class);
                            ActivityStack.getInstance().finishOtherActivities(activity);
                        }

                        @Override
                        public void onCancel() {
                            // Clearing the feedback field fires the text watcher with length 0,
                            // which disables the submit button again until new text is typed.
                            inputFeedback.setText("");
                            inputMobileEmail.setText("");
                            inputFeedback.requestFocus();
                        }
                    });
                    confirmDialog.show();
                }

            }
        });
        feedbackRequest.submit(feedback, contact);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        toolbarHelper = new ActionToolbar(this, toolbar, getString(R.string.feedback_title), getString(R.string
                .feedback_submit));
        submitButton = toolbarHelper.getActionButton();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFeedback();

            }
        });
    }

    @Override
    protected String initToolbar() {
        return "意见反馈页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        // Starts disabled because the feedback field is empty; this needs submitButton already set
        // by onToolbarReady.
        submitButton.setEnabled(false);
        inputFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts untrimmed characters, so spaces alone enable the button even though
                // submitFeedback trims them away.
                if (charSequence.length() > 0) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Records the page view under the same name that initToolbar returns.
        StatisticsUtils.recordPageView("意见反馈页");
    }
}
