/*
 * Bottom dialog with collect, award, font-size and cancel buttons. Every tap dismisses it and then
 * calls the matching OnActionListener method, if a listener is set. The collected and hideFontSize
 * flags are read only in initView. Calling setCollected or hideFontSizeButton after the view is
 * built does not change the buttons.
 */
package com.h24.detail.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.BaseBottomDialog;
import com.drabetro.qjwb.utils.biz.AppUtils;

/**
 * 详情页更多
 */
public class MoreDialog extends BaseBottomDialog implements View.OnClickListener{

    private boolean hideFontSize = false;
    private OnActionListener listener;
    private boolean collected = false;
    public MoreDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_detail_more_layout;
    }

    @Override
    protected void initView() {
        // Both the selected state and the label follow collected; when true, the label shows the
        // cancel-collect text.
        TextView tvCollect = findViewById(R.id.btn_collect);
        tvCollect.setSelected(collected);
        tvCollect.setText(AppUtils.getString(collected ? R.string.detail_dialog_more_cancel_collect : R.string.detail_dialog_more_collect));
        tvCollect.setOnClickListener(this);
        findViewById(R.id.btn_award).setOnClickListener(this);
        View tvFonSize = findViewById(R.id.btn_font_size);
        // GONE removes the button from the layout instead of leaving an empty gap.
        tvFonSize.setVisibility(hideFontSize ? View.GONE : View.VISIBLE);
        tvFonSize.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    /**
     * 隐藏字号按钮
     */
    public void hideFontSizeButton() {
        hideFontSize = true;
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }


    /**
     * Callbacks for the four buttons. onCancel is called only from the cancel button, not when the
     * dialog is dismissed any other way.
     */
    public interface OnActionListener{
        void onCollect();
        void onAward();
        void onFontSize();
        void onCancel();
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs first for every click, including ids with no matching case. Listener calls
        // are skipped when no listener has been set.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_award:
                if (null != listener){
                    listener.onAward();
                }
                break;
            case R.id.btn_collect:
                if (null != listener){
                    listener.onCollect();
                }
                break;
            case R.id.btn_font_size:
                if (null != listener){
                    listener.onFontSize();
                }
                break;
            case R.id.btn_cancel:
                if (null != listener){
                    listener.onCancel();
                }
                break;
        }
    }
}
