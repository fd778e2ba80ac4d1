/*
 * Shows a bottom-sheet comment box that restores a saved draft, enables the send button only while
 * the box holds text, and passes the trimmed text to a registered listener on send. initView binds
 * the views, attaches the listeners and then restores the draft, so the restored text reaches
 * commentText and the button state through afterTextChanged.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.BaseBottomDialog;
import com.drabetro.qjwb.common.listener.CommentSubmitListener;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.comment.bean.CommentInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommentSubmitDialog extends BaseBottomDialog implements TextWatcher {

    @BindView(R.id.et_input_comment)
    EditText etInputComment;
    @BindView(R.id.bt_send)
    Button btSend;
    /**
     * Mirror of the input text, updated on every edit; it starts as an empty string so the trim in
     * the click handler never sees null.
     */
    private String commentText = "";
    private CommentSubmitListener submitListener;

    public CommentSubmitDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        setCancelable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_window;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields from contentView; every later step reads etInputComment or
        // btSend, so this must run first.
        ButterKnife.bind(this, contentView);
        bindListeners();
        restoreDraft();
    }

    /**
     * 恢复新闻评论的草稿信息
     */
    private void restoreDraft() {
        String draftContent = PreferencesHelper.getInstance().getString("article_comment_editing", "");
        etInputComment.setText(draftContent);
        // Puts the cursor after the last restored character.
        etInputComment.setSelection(draftContent.length());
        InputMethodManager imm = (InputMethodManager) AppUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Reads etInputComment, so initView must have bound the view first. A null reply gets the
     * generic add-comment hint; otherwise the hint names the replied-to user, or uses a fixed
     * editor label when ContentRouter.isTypeTwo accepts the user type.
     */
    public void setReplyInfo(CommentInfo replyInfo) {
        String hint;
        if (replyInfo != null) {
            if (ContentRouter.isTypeTwo(replyInfo.getCommentUserType())) {
                hint = "回复 小编：";
            } else {
                hint = "回复 " + replyInfo.getCommentUserNickName() + "：";
            }
            etInputComment.setHint(hint);
        } else {
            etInputComment.setHint(R.string.add_comment);
        }
    }

    private void bindListeners() {
        btSend.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A click inside the limiter's window is still tracked for analytics but submits
                // nothing.
                if (RateLimiter.isRapidClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Whitespace-only text passes the enabled check but reaches the listener as an
                // empty string.
                commentText = commentText.trim();
                if (submitListener != null) {
                    submitListener.submit(commentText);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        etInputComment.addTextChangedListener(this);
    }


    /**
     * 设置评论发送监听
     */
    public void setSubmitListener(CommentSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        btSend.setEnabled(s.length() > 0);
        commentText = s.toString();
    }


    /**
     * 清空评论内容
     */
    public void clearInput() {
        // Guarded because it may run before the views are bound; the empty text fires
        // afterTextChanged, which disables send and resets commentText.
        if (etInputComment != null) {
            etInputComment.setText("");
        }
    }

}
