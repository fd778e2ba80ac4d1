/*
 * A LinearLayout that can remove its bottom or top system-window inset, choosing which from the
 * fitMode value in the FitSystemWindow styleable. The mode is read once at construction. The
 * WindowInsets dispatch and the older Rect-based fitSystemWindows apply the identical trim, so the
 * result matches whichever path delivers the insets.
 */
package com.miravik.zj24h.ui.widget.fitsys;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import com.miravik.zj24h.R;

/**
 * fitMode 为 1 时去掉底部系统窗口边距，为 2 时去掉顶部系统窗口边距
 */
public class FitSysWinLinearLayout extends LinearLayout {

    /**
     * Taken from attribute index 0 with a default of 0; mode 0, or any value other than 1 and 2,
     * applies no change.
     */
    private int fitMode;

    public FitSysWinLinearLayout(Context context) {
        this(context, null);
    }

    public FitSysWinLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSysWinLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FitSystemWindow);
            fitMode = a.getInt(0, 0);
            a.recycle();
        }
    }

    @TargetApi(20)
    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        if (insets != null) {
            // Mode 1 zeroes the bottom and mode 2 zeroes the top; for example, 0, 60, 0, 120
            // becomes 0, 60, 0, 0 or 0, 0, 0, 120.
            switch (fitMode) {
                case 1:
                    // A fresh WindowInsets comes back from the replace call, which is why insets
                    // is reassigned before super receives it.
                    insets = insets.replaceSystemWindowInsets(
                            insets.getSystemWindowInsetLeft(),
                            insets.getSystemWindowInsetTop(),
                            insets.getSystemWindowInsetRight(), 0);
                    break;
                case 2:
                    insets = insets.replaceSystemWindowInsets(
                            insets.getSystemWindowInsetLeft(),
                            0,
                            insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                    break;
            }
        }
        return super.dispatchApplyWindowInsets(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Same trim as the WindowInsets path, written directly into the Rect the caller passed in.
        if (insets != null) {
            switch (fitMode) {
                case 1:
                    insets.set(insets.left, insets.top, insets.right, 0);
                    break;
                case 2:
                    insets.set(insets.left, 0, insets.right, insets.bottom);
                    break;
            }
        }

        return super.fitSystemWindows(insets);
    }
}
