/*
 * A bottom dialog asking to turn on push notices, with its two buttons wired in the constructor
 * after the superclass has set contentView. The right button turns push on in AppSettings before
 * closing and then calls onConfirm. The left button only closes and then calls onCancel.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.PushNoticeBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;
import com.drabetro.qjwb.common.biz.AppSettings;

public class PushNoticeDialog extends BaseBottomDialog {
    private ActionListener listener;

    public PushNoticeDialog(@NonNull Context context, ActionListener listener) {
        super(context, R.style.confirm_dialog);
        PushNoticeBinding binding = PushNoticeBinding.bind(contentView);
        binding.btnLeft.setOnClickListener(this::onButtonClick);
        binding.btnRight.setOnClickListener(this::onButtonClick);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_push_notice;
    }

    /**
     * Nothing is set up here, because the button handlers are bound in the constructor instead.
     */
    @Override
    protected void initView() {

    }

    private void enablePushNotice(){
        AppSettings.getInstance().setPushEnabled(true);
    }

    /**
     * Each branch dismisses before calling the listener, so the callback runs with the dialog
     * already closing.
     */
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_left_btn:
                dismiss();
                if (listener != null) listener.onCancel();
                break;
            case R.id.dialog_right_btn:
                enablePushNotice();
                dismiss();
                if (listener != null) listener.onConfirm();
                break;
        }
    }

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }
}
