/*
 * Dialog for entering a nickname, with chained setters for the title, hint and starting text. It
 * reports the trimmed input or a cancel to an optional NicknameListener. Whether a confirm also
 * closes the dialog depends on the dismissible flag. The setters use the bound view fields
 * directly, so they only work after binding.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseDialog;

public class NicknameDialog extends BaseDialog {

    @BindView(R.id.tv_input_title)
    TextView tv_title;
    @BindView(R.id.input_dialog_nickname)
    EditText input_nickname;
    @BindView(R.id.btn_dialog_nickname_cancel)
    Button button_close;
    @BindView(R.id.btn_dialog_nickname_ok)
    Button button_ok;

    private NicknameListener listener;
    /**
     * Starts true. When it is false, a confirm leaves the dialog open and something else has to
     * call dismiss.
     */
    private boolean dismissible = true;

    public NicknameDialog(Context context) {
        super(context, R.style.confirm_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nickname_layout;
    }

    public NicknameDialog setListener(NicknameListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A null or empty title hides the title view, and a later non-empty title does not show it
     * again.
     */
    public NicknameDialog setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * A null or empty hint keeps the layout's hint.
     */
    public NicknameDialog setHint(String content) {
        if (!TextUtils.isEmpty(content)) {
            input_nickname.setHint(content);
        }
        return this;
    }

    @Override
    protected void initListeners() {

        button_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always closes the dialog, whatever the dismissible flag is.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input trims to "" and is ignored: there is no callback and the dialog
                // stays open.
                String nickname = input_nickname.getText().toString().trim();
                if (!nickname.equals("")) {
                    if (listener != null) {
                        listener.onConfirm(nickname);
                    }
                    // Checked after the callback, so a listener that calls setDismissible(false)
                    // during onConfirm keeps this click from closing the dialog.
                    if (isDismissible()) {
                        dismiss();
                    }
                }
            }
        });

    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public NicknameDialog setNickname(String nickname) {
        if (!TextUtils.isEmpty(nickname)) {
            // Longer names are cut to their first 12 chars, so a 15-char name keeps chars 0 to 11.
            // Length is counted in UTF-16 units.
            if (nickname.length() > 12) {
                nickname = nickname.substring(0, 12);
            }
            input_nickname.setText(nickname);
            // Puts the cursor after the last character. A null or empty nickname leaves the field
            // untouched.
            input_nickname.setSelection(nickname.length());
        }
        return this;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public interface NicknameListener {
        void onConfirm(String nickname);

        void onCancel();
    }
}
