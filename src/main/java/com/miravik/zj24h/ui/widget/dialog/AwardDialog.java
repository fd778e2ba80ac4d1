/*
 * Shows a dialog of six fixed reward amounts and reports the tapped amount to a listener.
 * getLayoutId supplies the layout, and the binder fills the two view fields and routes the amount
 * items to onClick. setupListeners wires the close icon to dismiss.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseDialog;

/**
 * <br> ClassName:   AwardDialog
 * <br> Description: 礼物打赏对话框
 */
public class AwardDialog extends BaseDialog {

    @BindView(R.id.iv_dialog_award_close)
    ImageView ivDialogAwardClose;
    @BindView(R.id.tv_dialog_award_title)
    TextView tvDialogAwardTitle;

    private OnAwardSelectedListener listener;

    public AwardDialog(Context context) {
        super(context, R.style.confirm_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_award_layout;
    }

    public void setOnAwardSelectedListener(OnAwardSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setupListeners() {
        // Needs ivDialogAwardClose to be bound already; the field is null before binding.
        ivDialogAwardClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @OnClick({R.id.tv_award_item_5, R.id.tv_award_item_10, R.id.tv_award_item_15,
            R.id.tv_award_item_20, R.id.tv_award_item_50, R.id.tv_award_item_100})
    public void onClick(View v) {
        // An id outside the six items, possible only through a direct call, leaves the amount at
        // 0.
        int amount = 0;
        switch (v.getId()) {
            case R.id.tv_award_item_5:
                amount = 5;
                break;
            case R.id.tv_award_item_10:
                amount = 10;
                break;
            case R.id.tv_award_item_15:
                amount = 15;
                break;
            case R.id.tv_award_item_20:
                amount = 20;
                break;
            case R.id.tv_award_item_50:
                amount = 50;
                break;
            case R.id.tv_award_item_100:
                amount = 100;
                break;
            default:
                break;
        }
        // With no listener set, a tap does nothing and the dialog stays open. Otherwise the dialog
        // closes before the listener receives the amount.
        if (listener != null) {
            dismiss();
            listener.onAwardSelected(amount);
        }
    }

    public interface OnAwardSelectedListener {
        void onAwardSelected(int amount);
    }
}
