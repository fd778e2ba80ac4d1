/*
 * A PopupWindow that reports showing and dismissal to an optional PopupListener. From Android N
 * on, it places a drop-down itself and limits its height to the space below the anchor.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    PopupListener listener;

    public BasePopupWindow(Context context) {
        super(context);
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * 获取屏幕的高度
     */
    public int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        return screenHeight;
    }

    public void setPopupListener(PopupListener popupListener) {
        listener = popupListener;
    }

    public interface PopupListener {
        void onShow();

        void onDismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // onDismiss runs after the window is closed, for every call that reaches dismiss.
        if (listener != null) listener.onDismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] a = new int[2];
            anchor.getLocationOnScreen(a);
            // Passing 0 for both specs measures the content unconstrained, giving its full natural
            // height.
            getContentView().measure(0, 0);
            int height = getContentView().getMeasuredHeight();

            // 全屏高度或内容放不下时，限制为锚点下方的剩余高度
            if (getHeight() == -1
                    || getScreenHeight(anchor.getContext()) - a[1] - anchor.getHeight() <= height) {
                // Example: screen height 2000, anchor top at 300 and anchor height 100 leave 1600
                // pixels. Content measuring 1700, or a height of MATCH_PARENT (-1), shrinks the
                // popup to 1600.
                setHeight(getScreenHeight(anchor.getContext()) - a[1] - anchor.getHeight());
            }
            // Shown at the anchor's screen position, just below its bottom edge.
            showAtLocation(anchor, Gravity.NO_GRAVITY, a[0], a[1] + anchor.getHeight());
            update();
        } else {
            // Below Android N the three-argument overload does the placement instead of the code
            // above.
            showAsDropDown(anchor, 0, 0);
            update();
        }
        // onShow fires after either placement path has shown the window.
        if (listener != null) listener.onShow();
    }

}
