/*
 * Drives a comment input view shown through the WindowManager. Typing enables the send button, and
 * sending trims the text and submits it for articleId. Back or a touch closes the view. The draft
 * is kept in LocalCache under a fixed key: a touch saves it before closing, and a successful
 * submit clears it. After a success, the comment screen for the article and page opens unless
 * shouldOpenActivity is set. dismiss uses windowManager whenever commentView is non-null.
 */
package com.miravik.zj24h.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.net.callback.ApiCallback;
import com.miravik.zj24h.net.task.SubmitCommentRequest;
import com.miravik.zj24h.db.LocalCache;
import com.miravik.zj24h.domain.SubmitCommentStateBean;
import com.miravik.zj24h.ui.activity.CommentActivity;

public class CommentWindowManager implements TextWatcher, View.OnKeyListener, View.OnTouchListener {

    @BindView(R.id.et_input_comment)
    EditText etInputComment;

    @BindView(R.id.bt_send)
    Button btSend;

    @BindView(R.id.activity_comment_window)
    FrameLayout activityCommentWindow;

    private Activity activity;

    private int pageId;

    private int articleId;
    // when set, the comment activity is not opened after a successful submit
    private boolean shouldOpenActivity;

    private View commentView;
    private WindowManager windowManager;


    /**
     * 显示评论结果
     * @param submitCommentStateBean
     */
    private void showResult(SubmitCommentStateBean submitCommentStateBean) {
        // A result code of 0 counts as success and shows a fixed text. Any other code shows the
        // message carried by the bean.
        if (submitCommentStateBean.getResultCode() == 0) {
            showToast("评论成功");
        } else {
            showToast(submitCommentStateBean.getResultMsg());
        }
    }

    /**
     * 提交评论
     * @param content
     */
    private void submitComment(String content) {
        new SubmitCommentRequest(new ApiCallback<SubmitCommentStateBean>() {
            @Override
            public void onSuccess(SubmitCommentStateBean submitCommentStateBean) {
                // Clears the stored draft so that text saved by onTouch is not kept after the
                // comment has been posted.
                LocalCache.getInstance().put("article_comment_editing", (Object)"").commit();
                showResult(submitCommentStateBean);
                dismiss();
                if (!shouldOpenActivity && activity != null)
                    CommentActivity.start(activity,articleId,pageId,0,1);
            }

            @Override
            public void onError(String msg, int code) {
                showToast(msg);
            }

            @Override
            public void onAfter() {
                Analytics.trackCommentSubmit(pageId);
            }
        }).setTag(this).execute(articleId, content);
    }

    /**
     * 显示吐司
     * @param text
     */
    private void showToast(String text) {
        ToastUtils.show(activity, text);
    }

    public void dismiss() {
        if (commentView != null)
            windowManager.removeView(commentView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Send is enabled for any untrimmed length above zero. Whitespace-only text enables it,
        // but onClick then ignores that text after trimming.
        btSend.setEnabled(s.length() > 0 ? true : false);
    }

    @OnClick(R.id.bt_send)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_send:
                String content = etInputComment.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    submitComment(content);
                }
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Every key returns true and so is consumed, but only back closes the view.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch saves the trimmed draft and closes the view. Returning false lets the touch
        // carry on to other handlers.
        String content = etInputComment.getText().toString().trim();
        LocalCache.getInstance().put("article_comment_editing", (Object) content).commit();
        dismiss();
        return false;
    }
}
