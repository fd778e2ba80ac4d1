/*
 * Builds a confirmation dialog through chainable setters that each return this, and forwards the
 * OK and cancel buttons to a ConfirmListener before closing. The close button starts hidden and
 * only closes the dialog without calling the listener. Empty message or subtitle text hides its
 * view, while empty button text keeps the text the layout already has.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.DialogConfirmBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;

public class ConfirmDialog extends BaseBottomDialog {
    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.confirm_dialog);
    }

    /**
     * This initializer runs after super() returns, so it relies on the superclass constructor
     * having inflated contentView.
     */
    final DialogConfirmBinding binding = DialogConfirmBinding.bind(contentView);

    @Override
    protected void initView() {
        // Hidden by default. setTitleVisibility is the only member that changes it.
        binding.closeButton.setVisibility(View.INVISIBLE);
        binding.closeButton.setOnClickListener(v -> {
            dismiss();
        });
        // Both buttons call the listener first and then dismiss, so a missing listener still
        // closes the dialog.
        binding.cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        binding.okButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
    }

    public ConfirmDialog setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            binding.cancelButton.setText(cancelText);
        }
        return this;
    }

    /**
     * Sets the close button's visibility, not the title's. It accepts View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public ConfirmDialog setTitleVisibility(int visible) {
        binding.closeButton.setVisibility(visible);
        return this;
    }

    public ConfirmDialog setConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            binding.okButton.setText(confirmText);
        }
        return this;
    }

    public ConfirmDialog setMessage(Spannable message) {
        // An empty message sets the view to GONE. A later non-empty call sets the text but does
        // not make the view visible again.
        if (!TextUtils.isEmpty(message)) {
            binding.messageText.setText(message);
        } else {
            binding.messageText.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Applies the same rule as setMessage but accepts any CharSequence, not only a Spannable.
     */
    public ConfirmDialog setMessageText(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            binding.messageText.setText(message);
        } else {
            binding.messageText.setVisibility(View.GONE);
        }
        return this;
    }

    public ConfirmDialog setMessageGravity(int gravity) {
        binding.messageText.setGravity(gravity);
        return this;
    }

    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog setSubtitle(String subtitle) {
        if (!TextUtils.isEmpty(subtitle)) {
            binding.titleText.setText(subtitle);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
        return this;
    }

    public ConfirmDialog setSubtitleStyle(int style) {
        // A null typeface keeps the default family and applies only the style, such as
        // Typeface.BOLD.
        binding.titleText.setTypeface(null, style);
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_layout;
    }

    public interface ConfirmListener {
        public void onConfirm();

        public void onCancel();
    }
}
