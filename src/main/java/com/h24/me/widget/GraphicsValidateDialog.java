/*
 * A bottom dialog for entering a graphic verification code, with an image, an input field, and
 * cancel and OK buttons. Every click goes to a listener, and the dialog never dismisses itself.
 * The caller loads a picture into getImageView whenever onImageClick fires, which also happens
 * once on creation, and reads getCode on confirm. The listener must be set before onCreate to
 * receive that first image request.
 */
package com.h24.me.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.BaseBottomDialog;

public class GraphicsValidateDialog extends BaseBottomDialog implements View.OnClickListener {

    private ValidateDialogListener listener;
    private EditText codeInput;
    private ImageView imageView;

    public GraphicsValidateDialog(@NonNull Context context) {
        super(context, R.style.confirm_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_graphics_validate_layout;
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        imageView = findViewById(R.id.image_view);
        imageView.setOnClickListener(this);
        codeInput = findViewById(R.id.input_code);
    }

    /**
     * Reads the current input text; codeInput is assigned in initView, so it is only usable after
     * that.
     */
    public String getCode() {
        return codeInput.getText().toString();
    }

    /**
     * Exposed so the listener can put a freshly loaded image into the view.
     */
    public ImageView getImageView() {
        return imageView;
    }

    public void setListener(ValidateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.btn_ok) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == R.id.image_view) {
            if (listener != null) {
                listener.onImageClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the first image as soon as the dialog is created; a listener set afterwards
        // misses this call.
        if (listener != null) {
            listener.onImageClick();
        }
    }

    public interface ValidateDialogListener {

        void onCancel();

        void onConfirm();

        void onImageClick();
    }
}
