/*
 * A bottom dialog with a title view, a message and a single button that calls
 * ClickListener.onConfirm and then closes. The fluent setters fill these views before the dialog
 * is shown. Most setters ignore empty text so the layout's defaults stay.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TipDialogBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;
import com.drabetro.qjwb.utils.biz.AppUtils;

public class TipDialog extends BaseBottomDialog {
    final TipDialogBinding binding = TipDialogBinding.bind(contentView);

    public TipDialog(Context context) {
        super(context, R.style.confirm_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip_layout;
    }

    @Override
    protected void initView() {
        // The listener is called before dismiss, and it is read at click time, so setListener may
        // be called after initView.
        binding.okButton.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
            dismiss();
        });
    }

    /**
     * The non-empty title is written to the button's text, not to titleView.
     */
    public TipDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            binding.okButton.setText(title);
        return this;
    }

    public TipDialog setMessage(String message) {
        if (!TextUtils.isEmpty(message))
            binding.messageView.setText(message);
        return this;
    }

    public TipDialog setMessageGravity(int gravity) {
        binding.messageView.setGravity(gravity);
        return this;
    }

    private ClickListener listener;

    public TipDialog setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike the other setters, this one also applies empty text.
     */
    public TipDialog setButtonText(String text) {
        binding.okButton.setText(text);
        return this;
    }

    /**
     * An empty hint hides the title view and gives the message top and bottom margins of 38dp and
     * 40dp to fill the space.
     */
    public TipDialog setHintText(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            binding.titleView.setText(tip);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.messageView.getLayoutParams();
            layoutParams.topMargin = AppUtils.dpToPx(38.0F);
            layoutParams.bottomMargin = AppUtils.dpToPx(40.0F);
            binding.titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public interface ClickListener {
        void onConfirm();
    }
}
