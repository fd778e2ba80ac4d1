/*
 * Full-width comment input dialog that loads a draft from preferences, mirrors the typed text in
 * commentText and passes the trimmed text to a CommentListener on send. The dialog is itself the
 * text watcher, so each edit both toggles the send button and refreshes commentText. The send
 * handler reads that field, not the view. Touches on the root layout are reported to the listener
 * without being consumed.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseDialog;
import com.miravik.zj24h.common.listener.CommentListener;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.CommentDetailBean;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

public class CommentSubmitDialog extends BaseDialog implements TextWatcher,View.OnTouchListener {
    @BindView(R.id.et_input_comment)
    EditText etInputComment;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.activity_comment_window)
    FrameLayout mActivityCommentWindow;
    /**
     * Mirror of the input text, updated by afterTextChanged; it starts as an empty string, so trim
     * is never called on null.
     */
    private String commentText = "";

    private CommentListener listener;

    public CommentSubmitDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        setFullWidth(true);
    }

    private void restoreDraft() {
        String commentText = PreferenceStore.getInstance().getString("article_comment_editing", "");
        etInputComment.setText(commentText);
        // Puts the cursor after the restored text, so an empty draft gives position 0.
        etInputComment.setSelection(commentText.length());
        InputMethodManager imm = (InputMethodManager) ViewUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void bindViewListeners() {
        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that comes too soon after the previous one is dropped, so one tap cannot
                // submit twice.
                if (ClickGuard.isDoubleClick()) {
                    return;
                }
                // The trimmed text is written back, so text made only of spaces reaches onSubmit
                // as an empty string even though the button was enabled.
                commentText = commentText.trim();
                if (null != listener)
                    listener.onSubmit(commentText);
            }
        });

        etInputComment.addTextChangedListener(this);
        mActivityCommentWindow.setOnTouchListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_window;
    }

    public void setCommentListener(CommentListener listener) {
        this.listener = listener;
    }

    public void setReplyTarget(CommentDetailBean.CommentInfo dataEntity) {
        if (dataEntity != null) {
            String hint;
            // Replies to an editor get a fixed hint, and other replies get a hint built from the
            // commenter's nickname. A null target restores the default add-comment hint.
            if (ArticleNavigator.isEditor(dataEntity.getCommentUserType())) {
                hint = "回复 小编：";
            } else {
                hint = "回复 " + dataEntity.getCommentUserNickName() + "：";
            }
            etInputComment.setHint(hint);
        } else
            etInputComment.setHint(R.string.add_comment);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any character, spaces included, enables sending, and clearing the box disables it.
        if (s.length() > 0) {
            btSend.setEnabled(true);
        } else {
            btSend.setEnabled(false);
        }
        commentText = s.toString();
    }

    @Override
    protected void bindListeners() {
        bindViewListeners();
        // Runs after bindViewListeners. The order is required so the restored draft reaches the
        // watcher.
        restoreDraft();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (null != listener) listener.onWindowTouch();
        // Returning false leaves the touch unconsumed, so normal handling of the event continues.
        return false;
    }

    public void clearInput() {
        // Setting empty text runs afterTextChanged, which disables the send button and empties
        // commentText.
        if (etInputComment != null)
            etInputComment.setText("");
    }
}
