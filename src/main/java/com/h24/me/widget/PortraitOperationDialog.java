/*
 * A bottom dialog offering to take a photo, pick from the gallery, or cancel, for a portrait. The
 * constructor binds the three options through view binding on the base class's contentView and
 * routes them all to onOptionClick. onOptionClick calls the matching listener method and then
 * dismisses. onStart makes the window background transparent, and initView is empty because the
 * constructor does the wiring.
 */
package com.h24.me.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.DialogPortraitOperationBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;

public class PortraitOperationDialog extends BaseBottomDialog {

    private PortraitOperationListener listener;

    public PortraitOperationDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        // Depends on contentView being inflated by the base constructor before this line runs.
        DialogPortraitOperationBinding binding = DialogPortraitOperationBinding.bind(contentView);

        binding.tvCancel.setOnClickListener(this::onOptionClick);
        binding.tvGallery.setOnClickListener(this::onOptionClick);
        binding.tvShot.setOnClickListener(this::onOptionClick);
    }


    /**
     * Each click notifies the matching callback, then always dismisses, even with no listener or
     * an unmatched id.
     */
    public void onOptionClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_shot) {
            if (listener != null) {
                listener.onShot();
            }
        } else if (id == R.id.tv_gallery) {
            if (listener != null) {
                listener.onGallery();
            }
        } else if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
        }
        // Placed after the callbacks, so listeners run while the dialog is still showing.
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_portrait_operation_layout;
    }

    @Override
    protected void initView() {

    }

    /**
     * One callback per option, each called just before the dialog is dismissed.
     */
    public interface PortraitOperationListener {
        void onShot();

        void onGallery();

        void onCancel();

    }

    public void setListener(PortraitOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window can be null, so it is checked before use.
        if (getWindow() != null) {
            // Alpha zero makes the window fully transparent, so only the layout's own background
            // shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }
    }

}
