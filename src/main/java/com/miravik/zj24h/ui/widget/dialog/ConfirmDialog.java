/*
 * Yes/no confirmation dialog that is set up through chained setters and reports the choice to a
 * ConfirmListener. The setters write straight to the bound views. The OK and cancel handlers call
 * the listener, if one is set, before dismissing. The close icon dismisses without calling the
 * listener, so in that case the caller gets neither onConfirm nor onCancel.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    @BindView(R.id.tv_confirm_title)
    TextView tv_title;
    @BindView(R.id.tv_confirm_message)
    TextView tv_message;
    @BindView(R.id.Button_Cancel)
    Button button_cancel;
    @BindView(R.id.Button_OK)
    Button button_ok;
    @BindView(R.id.btn_dialog_close)
    ImageView button_close;

    /**
     * Optional: when none is set, OK and cancel only dismiss the dialog.
     */
    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.confirm_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_layout;
    }

    /**
     * Returns this so calls can chain, for example new
     * ConfirmDialog(ctx).setTitle(t).setMessage(m).setListener(l).
     */
    public ConfirmDialog setMessageGravity(int gravity) {
        tv_message.setGravity(gravity);
        return this;
    }

    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        // An empty or null title hides the title view. A later non-empty title sets the text but
        // does not make the view visible again.
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        else
            tv_title.setVisibility(View.GONE);
        return this;
    }

    public ConfirmDialog setCloseVisibility(int visibility) {
        button_close.setVisibility(visibility);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        // Empty or null text is ignored, which leaves whatever text the message view already
        // holds; setOkText and setCancelText follow the same rule.
        if (!TextUtils.isEmpty(message))
            tv_message.setText(message);
        return this;
    }

    @Override
    protected void bindListeners() {
        button_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCancel();
                dismiss();
            }
        });

        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm();
                dismiss();
            }
        });
    }

    public ConfirmDialog setOkText(String okText) {
        if (!TextUtils.isEmpty(okText))
            button_ok.setText(okText);
        return this;
    }

    public ConfirmDialog setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText))
            button_cancel.setText(cancelText);
        return this;
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
