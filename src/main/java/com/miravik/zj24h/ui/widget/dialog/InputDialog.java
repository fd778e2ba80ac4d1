/*
 * Shows a dialog with a title, a text field, a close icon and an OK button, and reports either the
 * trimmed text or a cancel to an optional OnInputListener. The setters return this so they can be
 * chained. They use the bound view fields directly, so they only work once those fields are
 * filled. initListeners wires both buttons. The dialog closes itself after a cancel or after a
 * non-empty confirm.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseDialog;

public class InputDialog extends BaseDialog {

    @BindView(R.id.tv_input_title)
    TextView tv_title;
    @BindView(R.id.et_input_mobile)
    EditText et_mobile;
    @BindView(R.id.btn_dialog_close)
    ImageView button_close;
    @BindView(R.id.btn_input_ok)
    Button button_ok;
    /**
     * The listener may be left null; both buttons then just dismiss or ignore the click without
     * any callback.
     */
    private OnInputListener listener;

    public InputDialog(Context context) {
        super(context, R.style.confirm_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_layout;
    }

    /**
     * Takes one of the View visibility constants, for example View.GONE to hide the close icon.
     */
    public InputDialog setCloseVisibility(int visibility) {
        button_close.setVisibility(visibility);
        return this;
    }

    public InputDialog setListener(OnInputListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A null or empty title hides the title view instead of blanking it. A later non-empty call
     * sets the text but does not make the view visible again.
     */
    public InputDialog setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * A null or empty label keeps the text the layout gives the button.
     */
    public InputDialog setOkText(String okText) {
        if (!TextUtils.isEmpty(okText)) {
            button_ok.setText(okText);
        }
        return this;
    }

    @Override
    protected void initListeners() {

        button_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before dismiss runs, and dismiss runs even when no listener
                // is set.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input of only spaces trims to "" and the click is ignored: there is no callback
                // and the dialog stays open. For example, "  138 " is passed on as "138".
                String mobile = et_mobile.getText().toString().trim();
                if (!mobile.equals("")) {
                    if (listener != null) {
                        listener.onConfirm(mobile);
                    }
                    dismiss();
                }
            }
        });

    }

    public interface OnInputListener {
        void onConfirm(String content);

        void onCancel();
    }
}
