/*
 * A FrameLayout that hands every incoming set of system-window insets to the application object
 * from AppUtils.getApp before normal handling continues. Both the WindowInsets path and the
 * Rect-based fitSystemWindows path record their value, through setWindowInsets and setInsetsRect
 * respectively. The insets themselves go on to super unchanged.
 */
package com.miravik.zj24h.ui.widget.fitsys;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.drabetro.qjwb.common.base.App;
import com.drabetro.qjwb.utils.biz.AppUtils;

/**
 * 重写{@link #dispatchApplyWindowInsets(WindowInsets)}和fitSystemWindows，把系统窗口边距保存到App
 */
public class FitSystemWindowLayout extends FrameLayout {

    public FitSystemWindowLayout(Context context) {
        super(context);
    }

    public FitSystemWindowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitSystemWindowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @TargetApi(20)
    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        App instance = AppUtils.getApp();
        // When getApp returns null, recording is skipped and the insets are still dispatched.
        if (instance != null)
            instance.setWindowInsets(insets);

        return super.dispatchApplyWindowInsets(insets);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        App instance = AppUtils.getApp();
        if (instance != null)
            instance.setInsetsRect(insets);

        return super.fitSystemWindows(insets);
    }
}
