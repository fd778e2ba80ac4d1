/*
 * Shows a full-screen dialog with a title, a message and a close icon whose click dismisses it.
 * The ViewBinder fills the three views. setTitle and setMessage write to those views and return
 * the dialog for chaining, so the views must be bound before either is called.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseDialog;

/**
 * @Package com.miravik.zj24h.ui.widget.dialog
 * @Description 全屏dialog
 */
public class FullScreenDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_fullscreen_title)
    TextView tv_title;

    @BindView(R.id.tv_dialog_fullscreen_message)
    TextView tv_message;

    @BindView(R.id.btn_dialog_fullscreen_close)
    ImageView button_close;

    public FullScreenDialog(Context context) {
        super(context, R.style.fullscreen_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fullscreen_layout;
    }

    public FullScreenDialog setTitle(String title) {
        // An empty or null title hides the title view rather than showing blank text. An empty
        // message leaves the message view as it was.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        return this;
    }

    public FullScreenDialog setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        return this;
    }

    @Override
    protected void initViews() {
        configureWindow(true);
        button_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
