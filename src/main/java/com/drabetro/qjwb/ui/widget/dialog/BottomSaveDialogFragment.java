/*
 * Offers save and cancel in a BaseBottomDialog using layout_bottom_save. initView binds the
 * layout's clicks, and a tap on save calls the registered OnSaveListener before the dialog closes.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.BaseBottomDialog;

public class BottomSaveDialogFragment extends BaseBottomDialog {

    private OnSaveListener listener;

    public BottomSaveDialogFragment(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    public void setListener(OnSaveListener listener) {
        this.listener = listener;
    }
    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        if(listener == null) {
            return;
        }
        // Cancel skips the callback and only dismisses; save notifies first, so the listener runs
        // while the dialog is still showing.
        if(view.getId() == R.id.tv_save) {
            listener.onSaveClicked();
        }

        dismiss();
    }

    public interface OnSaveListener  {
        void onSaveClicked();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bottom_save;
    }

    /**
     * Clicks are attached by the view binding.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this, contentView);
    }
}
