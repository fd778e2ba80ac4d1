/*
 * A FrameLayout that can drop either the bottom or the top system-window inset before the inset is
 * applied, chosen by the fitMode attribute of the FitSystemWindow styleable. The constructor reads
 * the mode once. The WindowInsets override and the Rect-based fitSystemWindows override then apply
 * the same edit, so both paths see the trimmed value.
 */
package com.miravik.zj24h.ui.widget.fitsys;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.miravik.zj24h.R;

/**
 * fitMode 为 1 时去掉底部系统窗口边距，为 2 时去掉顶部系统窗口边距
 */
public class FitSysWinFrameLayout extends FrameLayout {

    /**
     * Read from index 0 of the FitSystemWindow attributes; it is 0 when the attribute is absent or
     * no attributes are given, and 0 leaves the insets untouched.
     */
    private int fitMode;

    public FitSysWinFrameLayout(Context context) {
        this(context, null);
    }

    public FitSysWinFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSysWinFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // For example, insets of left 0, top 72, right 0 and bottom 96 become 0, 72, 0, 0 in
            // mode 1 and 0, 0, 0, 96 in mode 2, and any other mode passes them through unchanged.
            switch (fitMode) {
                case 1:
                    // replaceSystemWindowInsets returns a new WindowInsets, so the result is
                    // reassigned before it is handed to super.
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
        // The Rect is edited in place, so the caller's own object carries the trimmed side.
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
