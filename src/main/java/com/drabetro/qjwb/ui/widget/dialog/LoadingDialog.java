/*
 * A modal progress dialog that shows a spinner with a caption and can swap the spinner for a
 * result icon, optionally closing itself after 1.5 seconds. A message may be set before or after
 * creation: onCreate applies the stored one, and setMessage updates the view once it exists. The
 * icon, text and right-title methods use views that are looked up in onCreate, so they need the
 * dialog to have been shown first. To cancel, the user must press back twice within one second;
 * the first press only shows a hint toast.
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

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.DialogLoadingIndicatorBinding;
import com.drabetro.qjwb.common.listener.CancelListener;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;

public class LoadingDialog extends Dialog {
    public DialogLoadingIndicatorBinding binding;
    private LoadingIndicatorView loadingView;
    private TextView titleView;
    private ImageView successIcon;
    private String message;
    /**
     * Time in milliseconds of the last back press that showed the hint. It starts at 0, so the
     * first press always shows the hint.
     */
    private long lastBackTime;
    private String doubleTapHint = "双击取消操作!";
    /**
     * Optional; it is called only on the second back press inside the window, just before default
     * back handling runs.
     */
    private CancelListener cancelListener;

    private TextView rightTitleView;


    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setDoubleTapHint(String doubleTapHint) {
        this.doubleTapHint = doubleTapHint;
    }

    public void setMessage(String message) {
        this.message = message;
        // titleView is null until onCreate, which then reads the stored message instead.
        if (titleView != null) {
            titleView.setText(message);
        }
    }

    public void setRightTitleVisibility(int visibility) {
        rightTitleView.setVisibility(visibility);
    }

    public void showIconAndDismiss(int ic_res, String message) {
        titleView.setText(message);
        loadingView.setVisibility(View.INVISIBLE);
        successIcon.setVisibility(View.VISIBLE);
        successIcon.setImageResource(ic_res);

        // A Handler with no explicit Looper binds to the calling thread's Looper, so call this
        // from a thread that has one, normally the main thread. Any exception from the delayed
        // dismiss is printed and not rethrown.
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

    public void showTextAndDismiss(String message) {
        titleView.setText(message);
        loadingView.setVisibility(View.INVISIBLE);
        // The icon is made visible without an image being set here, so it shows whatever image the
        // view already holds.
        successIcon.setVisibility(View.VISIBLE);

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
     * Same as showIconAndDismiss, but the dialog stays open until the caller dismisses it.
     */
    public void showIconAndText(int ic_res, String message) {
        titleView.setText(message);
        loadingView.setVisibility(View.INVISIBLE);
        successIcon.setVisibility(View.VISIBLE);
        successIcon.setImageResource(ic_res);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.dialog_loading_indicator, null);
        loadingView = view.findViewById(R.id.liv_loading);
        titleView = view.findViewById(R.id.tv_title);
        successIcon = view.findViewById(R.id.iv_success);
        rightTitleView = view.findViewById(R.id.tv_title_right);
        // isEmpty is true for both null and "", so either falls back to the default caption.
        titleView.setText(TextUtils.isEmpty(message) ? "加载中" : message);
        loadingView.setIndicatorColor(AppUtils.getColor(R.color.color_common));
        setContentView(view);
        // Outside touches never close the dialog; the only exit offered to the user is the back
        // handling below.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first event of a held key is handled, so holding back
        // cannot double-tap by itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Example: with lastBackTime 0, a press at t=5000 gives 5000 > 1000, so the hint
            // shows, lastBackTime becomes 5000 and the event is consumed. A press at 5600 gives
            // 600, so the listener runs and the press falls through to the default back handling.
            if (System.currentTimeMillis() - lastBackTime > 1000) {
                ToastUtils.showDefaultToast(getContext(), doubleTapHint);
                lastBackTime = System.currentTimeMillis();
                return true;
            }
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
