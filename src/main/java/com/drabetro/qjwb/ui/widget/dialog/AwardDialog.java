/*
 * Offers six fixed award amounts in a dialog and reports the chosen one to an AwardListener. Each
 * amount view maps to its number by id in onClick, which closes the dialog before calling the
 * listener.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.AwardDialogBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;

public class AwardDialog extends BaseBottomDialog {

    private AwardListener listener;
    private final AwardDialogBinding binding = AwardDialogBinding.bind(contentView);


    public AwardDialog(Context context) {
        super(context, R.style.confirm_dialog);
    }

    @Override
    protected void initView() {
        // All six amount views share onClick, which tells them apart by view id.
        binding.ivDialogAwardClose.setOnClickListener(v -> dismiss());
        binding.tvAwardItem5.setOnClickListener(this::onClick);
        binding.tvAwardItem10.setOnClickListener(this::onClick);
        binding.tvAwardItem15.setOnClickListener(this::onClick);
        binding.tvAwardItem20.setOnClickListener(this::onClick);
        binding.tvAwardItem50.setOnClickListener(this::onClick);
        binding.tvAwardItem100.setOnClickListener(this::onClick);
    }

    public void setListener(AwardListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        // An empty or null title keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            binding.tvDialogAwardTitle.setText(title);
        }
    }

    public void onClick(View item) {
        // Stays 0 if the clicked view's id matches none of the six cases.
        int value = 0;
        switch (item.getId()) {
            case R.id.tv_award_item_10:
                value = 10;
                break;
            case R.id.tv_award_item_100:
                value = 100;
                break;
            case R.id.tv_award_item_15:
                value = 15;
                break;
            case R.id.tv_award_item_20:
                value = 20;
                break;
            case R.id.tv_award_item_5:
                value = 5;
                break;
            case R.id.tv_award_item_50:
                value = 50;
                break;
        }
        // Without a listener the click does nothing at all, and the dialog stays open.
        if (listener != null) {
            // The dialog is dismissed before the callback, so the listener can open another dialog
            // without this one still showing.
            dismiss();
            listener.onSelected(value);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_award_layout;
    }


    public interface AwardListener {
        public void onSelected(int value);
    }
}
