/*
 * A RelativeLayout that can strip its bottom or top system-window inset, depending on the fitMode
 * value read from the FitSystemWindow styleable. The mode is fixed when the view is built. Both
 * the WindowInsets override and the Rect-based fitSystemWindows override make the same change
 * before passing the insets on to super.
 */
package com.miravik.zj24h.ui.widget.fitsys;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.miravik.zj24h.R;

/**
 * fitMode 为 1 时去掉底部系统窗口边距，为 2 时去掉顶部系统窗口边距
 */
public class FitSysWinRelativeLayout extends RelativeLayout {

    /**
     * Index 0 of the FitSystemWindow attributes with a fallback of 0; only 1 and 2 alter anything.
     */
    private int fitMode;

    public FitSysWinRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSysWinRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // Mode 1 keeps left, top and right and sets the bottom to 0, and mode 2 sets the top
            // to 0; for example, 0, 50, 0, 90 becomes 0, 50, 0, 0 or 0, 0, 0, 90.
            switch (fitMode) {
                case 1:
                    // The replace call returns a new instance, so the edited insets must be
                    // reassigned to reach super.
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
        // The same trim is written into the given Rect, so the caller sees the changed values.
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
