/*
 * Bottom dialog for typing a comment. initView wires the send button and a text watcher, restores
 * a draft from preferences and shows the keyboard. dismiss writes the trimmed text back under the
 * same key. The watcher keeps the send button and the counter in step with the text. bindArgs sets
 * the reply label and may replace the length limit, and sent text goes to the LoadCallback given
 * to setListener.
 */
package com.h24.comment.input;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CommentWindowBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;
import com.drabetro.qjwb.common.listener.LoadCallback;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.comment.CommentDialogFragment;

/**
 * 输入评论弹框
 *
 */
public class CommentInputDialog extends BaseBottomDialog {
    private LoadCallback listener;
    private int maxLength = AppUtils.getResources().getInteger(R.integer.comment_max_length);
    private String countFormat = "<font color='#F18E1A'>%d</font>%s";
    private CommentWindowBinding binding;

    public CommentInputDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        binding = CommentWindowBinding.bind(contentView);
        setBottomStyle(true);
    }

    /**
     * Writes count/limit, plain when the count is 0 and coloured otherwise; 12 with a limit of 200
     * gives a coloured 12 followed by /200. A limit of zero or less drops the /limit part.
     */
    private void updateCount(int length) {
        String lengthFormat = maxLength > 0 ? "/" + maxLength : "";

        if (length == 0) {
            binding.tvEditSize.setText(length + lengthFormat);
        } else {

            binding.tvEditSize.setText(Html.fromHtml(String.format(countFormat, length, lengthFormat)));
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Saves the trimmed text on every dismissal, so an empty field clears the draft; initView
        // reads the same key.
        PreferencesHelper.getInstance().putValue("article_comment_editing", binding.etInputComment.getText().toString().trim()).apply();
    }

    @Override
    protected void initView() {

        binding.btSend.setOnClickListener(v -> {
            if (RateLimiter.isRapidClick()) {
                return;
            }
            if (listener != null) {
                // The trimmed text goes to the listener through onError; this handler neither
                // clears nor dismisses the dialog.
                listener.onError(binding.etInputComment.getText().toString().trim());
            }


        });

        binding.etInputComment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The length is that of the untrimmed text, so spaces alone enable sending.
                binding.btSend.setEnabled(s.length() > 0);
                updateCount(s.length());
            }
        });

        String content = PreferencesHelper.getInstance().getString("article_comment_editing", "");
        if (!TextUtils.isEmpty(content)) {
            binding.etInputComment.setText(content);
            binding.etInputComment.setSelection(content.length());
        }
        // Needed when no draft was restored, because the watcher then never fired and the count
        // would not be shown.
        updateCount(binding.etInputComment.getText().length());
        AppUtils.showSoftKeyboard(binding.etInputComment);
    }

    public void clearInput() {
        if (binding.etInputComment != null) {
            // setText fires the watcher, which disables send and resets the counter; a later
            // dismiss then saves an empty draft.
            binding.etInputComment.setText("");
        }
    }


    public void bindArgs(@Nullable CommentDialogFragment.Args args) {
        if (args != null) {
            if (args.isReplyReporter()) {
                binding.tvReply.setText("回复 小编：");
            } else if (!TextUtils.isEmpty(args.getToNickName())) {

                binding.tvReply.setText(String.format("回复 %s：", args.getToNickName()));
            }
            if (args.getTextMaxLength() > 0) {
                maxLength = args.getTextMaxLength();
                // Replaces any existing input filters with a single length cap; the counter shows
                // the new limit on its next update.
                binding.etInputComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }

        } else {
            binding.tvReply.setText("评论");
        }
    }

    public void setListener(LoadCallback listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_window;
    }
}
