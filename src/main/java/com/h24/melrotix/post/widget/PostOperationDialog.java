/*
 * Bottom dialog offering image, video and cancel choices for a post; each click is forwarded to a
 * listener set with setListener, and then the dialog dismisses itself. A mode passed at
 * construction greys out one choice: mode 1 disables video, mode 2 disables image, and any other
 * value leaves both enabled. A click on the disabled choice returns before reaching the listener
 * or the dismissal, so the dialog stays open.
 */
package com.h24.melrotix.post.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.DialogPostOperationBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;

public class PostOperationDialog extends BaseBottomDialog {

    private DialogPostOperationBinding binding;
    private OperationListener listener;
    private int mode;

    public PostOperationDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        // Binds to the base dialog's content view; all three rows share one click handler.
        binding = DialogPostOperationBinding.bind(contentView);
        binding.cancel.setOnClickListener(this::onItemClick);
        binding.image.setOnClickListener(this::onItemClick);
        binding.video.setOnClickListener(this::onItemClick);
    }

    public PostOperationDialog(@NonNull Context context, int mode) {
        // Delegates first so the binding exists before the disabled row is restyled.
        this(context);
        this.mode = mode;
        if (mode == 1) {
            binding.video.setEnabled(false);
            binding.video.setBackgroundResource(R.color.bg_eeeeee);
            binding.videoContent.setTextColor(Color.parseColor("#848484"));
        } else if (mode == 2) {
            binding.image.setEnabled(false);
            binding.image.setBackgroundResource(R.color.bg_eeeeee);
            binding.imageContent.setTextColor(Color.parseColor("#848484"));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            // Replaces the window background with a fully transparent colour, so only the layout
            // draws a background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_post_operation_layout;
    }

    @Override
    protected void initView() {
    }

    /**
     * Dispatches on the clicked view's id; when the listener is null the callback is skipped, but
     * the dialog still dismisses, and so does a click on an unknown id.
     */
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_image:
                if (mode == 2) {
                    return;
                }
                if (listener != null) {
                    listener.onImage();
                }
                break;
            case R.id.tv_video:
                if (mode == 1) {
                    return;
                }
                if (listener != null) {
                    listener.onVideo();
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    public void setListener(OperationListener listener) {
        this.listener = listener;
    }

    public interface OperationListener {

        /**
         * 选择视频
         */
        void onVideo();

        /**
         * 选择图片
         */
        void onImage();

        /**
         * 取消
         */
        void onCancel();
    }
}
