/*
 * Asks for one line of text in a dialog and passes it to an InputListener through chainable
 * setters. OK trims the input and closes the dialog only when text remains, while the close button
 * reports onCancel and closes it.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.DialogInputBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;

public class InputDialog extends BaseBottomDialog {

    private InputListener listener;

    public InputDialog(Context context) {
        super(context, R.style.confirm_dialog);
    }

    final DialogInputBinding binding = DialogInputBinding.bind(contentView);

    @Override
    protected void initView() {
        // Calls onCancel before dismissing, so the listener runs while the dialog is still
        // showing.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = binding.mobileInput.getText().toString().trim();
                // Input of only whitespace trims to empty, so the dialog stays open and the
                // listener is not called.
                if (mobile.equals("")) return;
                if (listener != null) {
                    listener.onConfirm(mobile);
                }
                dismiss();
            }
        });
    }

    /**
     * Lets a caller hide the close button, leaving OK with non-empty input as the only way out
     * through the buttons.
     */
    public InputDialog setCancelVisibility(int visible) {
        binding.closeButton.setVisibility(visible);
        return this;
    }

    public InputDialog setConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            binding.okButton.setText(confirmText);
        }
        return this;
    }

    /**
     * An empty or null hint keeps the hint set in the layout.
     */
    public InputDialog setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            binding.mobileInput.setHint(hint);
        }
        return this;
    }

    public InputDialog setListener(InputListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The message is shown in titleText, and an empty message hides that view instead of clearing
     * it.
     */
    public InputDialog setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            binding.titleText.setText(message);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_layout;
    }

    public interface InputListener {
        public void onConfirm(String input);

        public void onCancel();
    }

}
