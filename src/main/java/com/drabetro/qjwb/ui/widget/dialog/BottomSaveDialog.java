/*
 * Shows a bottom sheet with save and cancel actions. Its one handler calls the listener's
 * onConfirm only for the save view and closes the sheet after either action.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BottomSaveBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;

public class BottomSaveDialog extends BaseBottomDialog {

    private BottomSaveListener listener;

    public interface BottomSaveListener {
        void onConfirm();
    }


    public BottomSaveDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        // The binding is only needed to wire the two click listeners, so it is kept local to the
        // constructor.
        BottomSaveBinding binding = BottomSaveBinding.bind(contentView);
        binding.saveText.setOnClickListener(this::handleClick);
        binding.cancelText.setOnClickListener(this::handleClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bottom_save;
    }

    @Override
    protected void initView() {
    }

    public void handleClick(View view) {
        // With no listener set, neither action closes the sheet.
        if (listener == null) return;
        switch (view.getId()) {
            // The cancel view has no case, so it only reaches the dismiss below.
            case R.id.tv_save:
                listener.onConfirm();
                break;
        }
        dismiss();
    }

    public void setListener(BottomSaveListener listener) {
        this.listener = listener;
    }
}
