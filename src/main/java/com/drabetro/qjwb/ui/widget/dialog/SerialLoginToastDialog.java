/*
 * A short toast-like dialog that shows a message with highlighted parts, dims the screen, and
 * closes itself after two seconds. onCreateDialog inflates the view and keeps the message
 * TextView. onActivityCreated, which runs after it, fills in the text and queues the dismiss
 * message. onStart applies the window dim, the animation and the non-cancelable setting once the
 * dialog exists.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.SpanUtils;

public class SerialLoginToastDialog extends DialogFragment {
    private static final int MSG_DISMISS = 1;
    private TextView messageView;
    private String message;
    /**
     * Bound to the looper of the thread that creates the fragment, so the delayed dismiss is
     * handled on that thread.
     */
    private Handler dismissHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DISMISS) {
                dismissAllowingStateLoss();
            }
        }
    };

    private void applyWindowStyle() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window != null) {
            // 设置背景暗处理
            window.setDimAmount(0.7F);
            // 设置窗口进入/ 退出动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.windowAnimations = R.style.SerialLoginAnimation;
            window.setAttributes(lp);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public SerialLoginToastDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public void show(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, SerialLoginToastDialog.class.getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // messageView is set in onCreateDialog, which runs before this callback. The text is
        // tinted wherever SpanUtils finds highlight ranges.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(SpanUtils.highlight(message, SpanUtils.findHighlightRanges(message), R.color.tc_f18e1a));
        }
        Message msg = Message.obtain();
        msg.what = MSG_DISMISS;
        // Dismissal uses dismissAllowingStateLoss, so the timed close still runs if the host's
        // state has already been saved.
        dismissHandler.sendMessageDelayed(msg, 2000);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogFragment);
        View view = View.inflate(getActivity(), R.layout.layout_toast_serial_login, null);
        // The transparent background lets the dialog window's own appearance show around the
        // inflated toast layout.
        view.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        messageView = view.findViewById(R.id.tv_toast);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowStyle();
    }
}
