/*
 * A bottom dialog that warns the user about merging two accounts. It shows a three-bullet message
 * with one clause colored, a confirm button and an underlined feedback link. initView wires both
 * buttons and stores the message view, then onCreate builds the message into that view. Confirm
 * always closes the dialog before it tells the listener. Feedback only tells the listener and
 * leaves the dialog open.
 */
package com.h24.me.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.BaseBottomDialog;
import com.drabetro.qjwb.ui.widget.span.ForegroundColorIdSpan;

public class AccountMergeRemindDialog extends BaseBottomDialog {

    /**
     * Assigned in initView; buildMessageText writes the styled message into it.
     */
    private TextView messageView;

    /**
     * Optional; when null, confirm still dismisses and feedback does nothing.
     */
    private AccountMergeListener listener;

    public AccountMergeRemindDialog(@NonNull Context context) {
        super(context, R.style.confirm_dialog);
    }

    /**
     * Builds the message as spannable text, colors one clause, and sets the text on messageView,
     * which must already be assigned.
     */
    private void buildMessageText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("·您可以选择其中一个账号登录，并使用所选账号的相关数据。\n");
        ssb.append("·");
        // start and end are read just before and just after one append, so they bracket exactly
        // the highlighted clause.
        int start = ssb.length();
        ssb.append("另一账号的相关数据将被清除");
        int end = ssb.length();
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing, so the text appended right after the
        // end index stays uncolored.
        ssb.setSpan(new ForegroundColorIdSpan(R.color.tc_f18e1a, getContext()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("。同时，该账号将绑定至所选账号，作为次要登录方式。\n");
        ssb.append("·如需添加新的登录方式，可在「我的」-「账号管理」中绑定新的登录渠道。");
        messageView.setText(ssb);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_account_merge_remind_layout;
    }

    @Override
    protected void initView() {
        messageView = findViewById(R.id.tv_message);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog closes even when no listener is set.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        TextView btnFeedback = findViewById(R.id.btn_feedback);
        btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; closing it is left to the listener.
                if (listener != null) {
                    listener.onFeedback();
                }
            }
        });
        // Adds the underline flag while keeping the paint's existing flags.
        btnFeedback.getPaint().setFlags(btnFeedback.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setListener(AccountMergeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate so messageView is already set when the text is built.
        buildMessageText();
    }

    /**
     * onConfirm arrives after the dialog is dismissed, and onFeedback arrives while it is still
     * showing.
     */
    public interface AccountMergeListener {

        void onConfirm();

        void onFeedback();
    }
}
