/*
 * Modal loading dialog that shows a spinner with a title and can switch to a result icon that
 * closes itself after 1.5 seconds. The views are inflated and bound in onCreate. A title set
 * earlier is kept in a field and applied there. Pressing back twice within one second passes the
 * second press to a CancelListener. The first press only shows a toast hint.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.listener.CancelListener;
import com.miravik.zj24h.ui.widget.load.LoadingIndicatorView;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

public class LoadingIndicatorDialog extends Dialog {
    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the hint.
     */
    private long lastBackPressTime;
    private CancelListener cancelListener;
    @BindView(R.id.liv_loading)
    LoadingIndicatorView livLoading;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_title_right)
    TextView tvTitleLogin;
    /**
     * Toast text shown on a first back press.
     */
    private String exitHint = "双击取消操作!";
    private String title;

    public LoadingIndicatorDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    /**
     * Uses tvTitle and livLoading without a null check, so it needs onCreate to have run. The
     * spinner is made INVISIBLE rather than GONE, so it keeps its layout space.
     */
    public void showResult(int resId, String text) {
        tvTitle.setText(text);
        livLoading.setVisibility(View.INVISIBLE);
        ivSuccess.setVisibility(View.VISIBLE);
        ivSuccess.setImageResource(resId);
        // The Handler is tied to the calling thread's looper, and dismiss runs 1500 ms later. Any
        // exception from that late dismiss is only printed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    /**
     * 设置dialog的提示文字内容
     */
    public void setTitleText(String title) {
        // The title is always stored. The view is updated only when it is already bound, so a call
        // made before onCreate takes effect when onCreate reads this field.
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Same switch as showResult, but the icon keeps whatever image it already has.
     */
    public void showMessage(final String msg) {
        tvTitle.setText(msg);
        livLoading.setVisibility(View.INVISIBLE);
        ivSuccess.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be inflated and bound before any of them are used. A null or empty title
        // falls back to a fixed default text.
        View view = View.inflate(getContext(), R.layout.dialog_loading_indicator, null);
        ButterKnife.bind(this, view);
        tvTitle.setText(TextUtils.isEmpty(title) ? "加载中" : title);
        livLoading.setIndicatorColor(ViewUtils.getColor(R.color.color_common));
        setContentView(view);
        // Touching outside does not close the dialog; only the back key logic below reacts.
        setCanceledOnTouchOutside(false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 ignores auto-repeat from a held key. Example: a press at 5000 ms is more
        // than 1000 after 0, so it shows the toast, records 5000 and consumes the key. A press at
        // 5600 is only 600 later, so it reaches the listener branch and then falls through to the
        // default back handling. A press exactly 1000 ms later also counts as the second press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 1000) {
                ToastUtils.show(getContext(), exitHint);
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                // Without a listener, a second press skips the callback and still falls through to
                // super.onKeyDown.
                if (cancelListener != null) {
                    ToastUtils.cancel();
                    cancelListener.onCancel();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
