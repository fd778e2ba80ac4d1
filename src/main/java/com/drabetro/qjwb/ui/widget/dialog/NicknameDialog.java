/*
 * A bottom-sheet dialog that asks for a nickname. Confirm hands the typed text to an
 * InputListener, and cancel reports through the same listener. The fluent setters configure the
 * title, hint, initial text, maximum length and confirm label before the dialog is shown. Two
 * flags choose whether surrounding whitespace is kept and whether confirming closes the dialog.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.DialogNicknameBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;

public class NicknameDialog extends BaseBottomDialog {
    private boolean dismissOnConfirm = true;
    private boolean keepWhitespace = false;
    /**
     * This initializer runs after the superclass constructor returns, so contentView must already
     * be set by then.
     */
    final DialogNicknameBinding binding = DialogNicknameBinding.bind(contentView);
    private InputListener listener;

    public NicknameDialog(Context context) {
        super(context, R.style.confirm_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nickname_layout;
    }

    @Override
    protected void initView() {
        // The listener is told about the cancel before the dialog is dismissed.
        binding.btnCancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.inputNickname.getText().toString();
                String text = content.trim();
                // With keepWhitespace set, the untrimmed text is passed on even when it is empty.
                // Otherwise the text is trimmed, and blank input returns early, so the listener is
                // not called and the dialog stays open.
                if (keepWhitespace) {
                    if (listener != null) listener.onInput(content);
                } else {
                    if (text.equals("")) return;
                    if (listener != null) listener.onInput(text);
                }
                if (isDismissOnConfirm())
                    dismiss();
            }
        });
    }

    public boolean isKeepWhitespace() {
        return keepWhitespace;
    }

    public boolean isDismissOnConfirm() {
        return dismissOnConfirm;
    }

    public void setKeepWhitespace(boolean keepWhitespace) {
        this.keepWhitespace = keepWhitespace;
    }

    public void setDismissOnConfirm(boolean dismissOnConfirm) {
        this.dismissOnConfirm = dismissOnConfirm;
    }

    public NicknameDialog setCancelVisibility(int visibility) {
        binding.btnCancel.setVisibility(visibility);
        return this;
    }

    public NicknameDialog setConfirmText(String text) {
        if (!TextUtils.isEmpty(text))
            binding.btnOk.setText(text);
        return this;
    }

    /**
     * The new length filter replaces any earlier filters. The nickname is cut to maxLength, so the
     * cursor placed at its end stays within the text.
     */
    public NicknameDialog setInputText(String nickname, int maxLength) {
        binding.inputNickname.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        if (!TextUtils.isEmpty(nickname)) {
            if (nickname.length() > maxLength) nickname = nickname.substring(0, maxLength);
            binding.inputNickname.setText(nickname);
            binding.inputNickname.setSelection(nickname.length());
        }
        return this;
    }

    public NicknameDialog setInputHint(String text) {
        if (!TextUtils.isEmpty(text)) {
            binding.inputNickname.setHint(text);
        }
        return this;
    }

    public NicknameDialog setListener(InputListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * An empty message hides the title view instead of leaving it with its layout text.
     */
    public NicknameDialog setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            binding.tvInputTitle.setText(message);
        } else {
            binding.tvInputTitle.setVisibility(View.GONE);
        }
        return this;
    }

    public interface InputListener {
        /**
         * 输入框回调
         *
         * @param content update content
         */
        void onInput(String content);

        /**
         * 弹窗取消回调
         */
        void onCancel();
    }
}
