/*
 * Shows a styled tip with an optional title, a message and an OK button, built on BaseDialog with
 * the dialog_tip_layout layout. The setters write straight into the bound views and return this
 * for chaining, so the views must already be bound or the setters throw a NullPointerException.
 * Pressing OK first notifies the optional listener and then dismisses the dialog.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseDialog;
import com.miravik.zj24h.utils.ViewUtils;

public class TipDialog extends BaseDialog {
    @BindView(R.id.tv_tip_title)
    TextView tv_title;
    @BindView(R.id.tv_tip_message)
    TextView tv_message;
    @BindView(R.id.btn_tip_ok)
    Button button_ok;

    /**
     * This listener is optional; when it is null, pressing OK only dismisses the dialog.
     */
    private OnOkClickListener listener;

    /**
     * Ok按钮点击事件回调
     */
    public interface OnOkClickListener {
        void onOkClick();
    }

    public TipDialog(Context context) {
        super(context, R.style.confirm_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip_layout;
    }

    public TipDialog setMessageGravity(int gravity) {
        tv_message.setGravity(gravity);
        return this;
    }

    public TipDialog setOnOkClickListener(OnOkClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TipDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        else {
            // The cast requires the message view's parent to be a LinearLayout. With no title, the
            // message gets top and bottom margins of 38 and 40 passed through ViewUtils.dp2px, and
            // the title view is hidden.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_message.getLayoutParams();
            params.topMargin = ViewUtils.dp2px(38.0F);
            params.bottomMargin = ViewUtils.dp2px(40.0F);
            tv_title.setVisibility(View.GONE);
        }
        return this;
    }

    public TipDialog setMessage(String message) {
        // An empty message keeps whatever text the layout already had.
        if (!TextUtils.isEmpty(message))
            tv_message.setText(message);
        return this;
    }

    @Override
    protected void setupListeners() {
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onOkClick();
                TipDialog.this.dismiss();
            }
        });
    }

    public TipDialog setOkText(String text) {
        if (!TextUtils.isEmpty(text)) {
            button_ok.setText(text);
        }
        return this;
    }
}
