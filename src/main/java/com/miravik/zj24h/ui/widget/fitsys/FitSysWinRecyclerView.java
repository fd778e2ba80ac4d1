/*
 * A RecyclerView that can zero either its bottom or top system-window inset, selected by the
 * fitMode attribute of the FitSystemWindow styleable. The constructor fetches the mode once. Both
 * the WindowInsets dispatch and the Rect-based fitSystemWindows apply the same trim, so the list
 * receives consistent insets on either path.
 */
package com.miravik.zj24h.ui.widget.fitsys;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.WindowInsets;

import com.miravik.zj24h.R;

/**
 * fitMode 为 1 时去掉底部系统窗口边距，为 2 时去掉顶部系统窗口边距
 */
public class FitSysWinRecyclerView extends RecyclerView {

    /**
     * Attribute index 0 of FitSystemWindow, defaulting to 0; values other than 1 and 2 leave every
     * side as it arrives.
     */
    private int fitMode;

    public FitSysWinRecyclerView(Context context) {
        this(context, null);
    }

    public FitSysWinRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSysWinRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // Worked case: a top of 48 and a bottom of 80 become a top of 48 and a bottom of 0
            // under mode 1, or a top of 0 and a bottom of 80 under mode 2, with left and right
            // kept.
            switch (fitMode) {
                case 1:
                    // The replace call yields a new WindowInsets object, so it is stored back into
                    // insets for the super call.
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
        // This mirrors the WindowInsets edit but mutates the incoming Rect, so the caller's object
        // changes too.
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
