/*
 * Shows a dialog fragment with an optional title and message inside an AlertDialog styled with
 * ADWindowDialog. Callers chain setTitle and setMessage and then call show, which adds the
 * fragment under its simple class name with a commit that tolerates state loss. onCreateDialog
 * inflates the layout, binds the views and copies the stored text into them, so the setters only
 * take effect if they are called before the dialog is created. onStart then asks for full width
 * and bottom gravity, and the close button dismisses the dialog.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;

/**
 * 积分对话框，显示标题和消息
 */
public class ScoreDesDialog extends DialogFragment {
    private Dialog dialog;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_message)
    TextView tvMessage;
    private String title;
    private String message;
    private View contentView;

    /**
     * A null or empty title hides the title view, while an empty message leaves the layout's own
     * text in place.
     */
    private void updateContent() {
        //init
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }

    }


    public ScoreDesDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    private void setupWindow() {
        if (getDialog() == null) {
            return;
        }
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM | Gravity.FILL);
        }
        // Touches outside the dialog do not close it, so the close button is the in-dialog way to
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, ScoreDesDialog.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }


    public ScoreDesDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ADWindowDialog);
        contentView = View.inflate(getActivity(), R.layout.dialog_score_des_layout, null);
        builder.setView(contentView);
        // Binding has to come before updateContent, which dereferences tvTitle and tvMessage.
        ButterKnife.bind(this, contentView);

        dialog = builder.create();

        updateContent();

        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        // 设置窗口宽高和位置
        setupWindow();
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
