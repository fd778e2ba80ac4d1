/*
 * Modal loading dialog that shows a spinning indicator with a title and can swap the indicator for
 * a success icon, either closing itself or staying open. It needs a double back press before the
 * back key is passed on. Views are bound only in onCreate, so a title set before showing is stored
 * and applied there. The show-success methods touch the views directly and therefore need the
 * dialog to have been created. onKeyDown uses lastBackPressTime and exitHint to turn the first
 * back press into a toast, and lets a second press within one second reach the listener and
 * default handling.
 */
package com.drabetro.qjwb.ui.widget.dialog;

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

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.BackPressListener;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;

/**
 * 加载动画弹窗
 *
 */

public class LoadingIndicatorDialog extends Dialog {

    @BindView(R.id.liv_loading)
    LoadingIndicatorView livLoading;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_title_right)
    TextView tvTitleLogin;

    private String title;
    /**
     * Time of the last back press that showed the hint; it starts at 0, so the first press always
     * shows it.
     */
    private long lastBackPressTime;
    private String exitHint = "双击取消操作!";
    private BackPressListener backPressListener;

    public LoadingIndicatorDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    /**
     * 设置连续两次按返回键时的监听器，第二次按下时回调
     * @param listener 监听器
     */
    public void setBackPressListener(BackPressListener listener){
        this.backPressListener = listener;
    }

    public void setTitle(String title){
        this.title = title;
        if (tvTitle != null){ // 视图已绑定时直接更新标题
            tvTitle.setText(title);
        }
    }

    /**
     * 显示操作成功，将弹窗动画换为操作成功的图标
     * @param title
     */
    public void showSuccess(String title){
        tvTitle.setText(title);
        livLoading.setVisibility(View.INVISIBLE);
        ivSuccess.setVisibility(View.VISIBLE);
        // The Handler is created on the calling thread, which must have a Looper; the catch logs
        // any exception from dismiss instead of letting it escape the delayed task.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss(); // 显示1.5秒后关闭

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    /**
     * 显示操作成功，并将动画换为自己定义的图标
     * @param title
     */
    public void showSuccessIcon(int icon,String title){
        tvTitle.setText(title);
        livLoading.setVisibility(View.INVISIBLE);
        ivSuccess.setVisibility(View.VISIBLE);
        ivSuccess.setImageResource(icon);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss(); // 显示1.5秒后关闭

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    /**
     * 显示操作成示，并将动画换为指定图标，但弹窗不关闭
     * @param icon
     * @param title
     */
    public void showSuccessIconAndKeep(int icon,String title){
        tvTitle.setText(title);
        livLoading.setVisibility(View.INVISIBLE);
        ivSuccess.setVisibility(View.VISIBLE);
        ivSuccess.setImageResource(icon);
    }

    /**
     * 设置第一次按返回键时的提示文字。默认值：双击取消操作!
     * @param hint
     */
    public void setExitHint(String hint){
        this.exitHint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(),R.layout.dialog_loading_indicator,null);
        ButterKnife.bind(this,view);
        // An empty or null title falls back to the default loading text.
        tvTitle.setText(TextUtils.isEmpty(title)? "加载中" : title);
        livLoading.setIndicatorColor(AppUtils.getColor(R.color.color_common));
        setContentView(view);
        setCanceledOnTouchOutside(false); // 点击外侧不可关闭
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key counts, so auto-repeat while the key is held is not
        // taken as a second press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Example: a press at time T shows the hint and records T; a press at T+600 ms falls
            // to the else branch, while one at T+1500 ms shows the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 1000) {
                ToastUtils.showShortToast(getContext(),exitHint);
                lastBackPressTime = System.currentTimeMillis();
                return true; // 返回true表示事件已处理，不再传递

            } else if (backPressListener != null) { // 如果有设定此监听器，回退两次后，需要额外处理
                ToastUtils.cancel();
                backPressListener.onDoubleBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setRightTitleVisibility(int visibility){
        tvTitleLogin.setVisibility(visibility );
    }
}
