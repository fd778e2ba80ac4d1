/*
 * Dialog for typing a comment: an input field and a send button, filled in by view binding, with
 * the trimmed text handed to a CommentSubmitListener on send. The unsent draft survives between
 * showings through CacheDb under the key article_comment_editing. dismiss writes the trimmed text,
 * and initListeners reads it back into the field. Callers set the listener and optional reply
 * arguments, and may clear the input after a send.
 */
package com.h24.comment.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.BaseDialog;
import com.drabetro.qjwb.common.listener.CommentSubmitListener;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.drabetro.qjwb.db.CacheDb;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.h24.comment.CommentDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommentDialog extends BaseDialog {


    @BindView(R.id.et_input_comment)
    EditText etInputComment;
    @BindView(R.id.bt_send)
    Button btSend;

    public CommentDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        setFullWidth(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_window;
    }

    private CommentSubmitListener submitListener;

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismissal, so closing without sending keeps the draft. An empty field
        // stores an empty string, which initListeners then ignores.
        CacheDb.getInstance().put("article_comment_editing", etInputComment.getText().toString().trim()).commit();
    }

    @Override
    protected void initListeners() {
        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Rapid repeat taps never reach the listener, but the click is still reported to
                // the analytics helper on both paths.
                if (ClickGuard.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (null != submitListener) {
                    submitListener.submit(etInputComment.getText().toString().trim());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        etInputComment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Send is enabled only while the field holds at least one character.
                btSend.setEnabled(editable.length() > 0);
            }
        });
        // The watcher is attached before the draft is restored, so the setText below fires it and
        // enables send for a restored draft.
        String content = CacheDb.getInstance().getString("article_comment_editing", "");
        if (!TextUtils.isEmpty(content)) {
            etInputComment.setText(content);
            etInputComment.setSelection(content.length());
        }
    }

    public void setArgs(@Nullable CommentDialogFragment.Args args) {
        if (null != args) {
            if (args.isReplyReporter()) {
                etInputComment.setHint("回复 小编：");
            } else if (!TextUtils.isEmpty(args.getToNickName())) {
                etInputComment.setHint("回复 " + args.getToNickName() + "：");
            }
            // A non-positive maximum leaves the current filters as they are. A positive one
            // replaces the whole filter array with a single length limit; for example, 200 stops
            // input at 200 characters.
            if (args.getTextMaxLength() > 0) {
                etInputComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(args.getTextMaxLength())});
            }

        } else {
            etInputComment.setHint(R.string.add_comment);
        }
    }

    public void setSubmitListener(CommentSubmitListener listener) {
        this.submitListener = listener;
    }

    public void clearInput() {
        if (null != etInputComment) {
            etInputComment.setText("");
        }
    }


}
