/*
 * A relative layout whose background color blends between two colors according to a progress
 * value. The colors come from styleable attributes and default to transparent and white, and it
 * starts at progress 0. It also zeroes the bottom system-window inset before insets reach its
 * children, on both the WindowInsets path and the older Rect path, so content is not padded above
 * the navigation bar. A UI-mode change sets the background again from the stored progress.
 */
package com.drabetro.qjwb.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.obribex.uimode.j.UiModeAware;
import com.drabetro.qjwb.R;

public class GradientRelativeLayout extends RelativeLayout implements UiModeAware {

    private int startColor;
    private int endColor;
    private float progress;

    public GradientRelativeLayout(Context context) {
        this(context, null);
    }

    private void initAttributes(AttributeSet attrs) {
        // These are fallbacks used only when the matching styleable attribute is missing.
        this.startColor = getContext().getResources().getColor(android.R.color.transparent);
        this.endColor = getContext().getResources().getColor(android.R.color.white);
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.GradientLayout);
        this.startColor = array.getColor(0, startColor);
        this.endColor = array.getColor(1, endColor);
        array.recycle();
        // Progress 0 gives exactly the start color, so the background is set as soon as the view
        // is built.
        setProgress(0);
    }

    /**
     * Blends each ARGB channel separately by linear interpolation: start plus (end minus start) ×
     * f, cut down to an int. For example, going from transparent 0x00000000 to white 0xFFFFFFFF at
     * f = 0.5 gives 127 in every channel, which is 0x7F7F7F7F.
     */
    private int blendColor(float f, int startColor, int endColor) {
        int aStart = startColor >> 24 & 0xFF;
        int rStart = startColor >> 16 & 0xFF;
        int gStart = startColor >> 8 & 0xFF;
        int bStart = startColor & 0xFF;
        // The addition binds tighter than the shift, so each channel is interpolated before it
        // moves into place. This keeps each result in range only for f between 0 and 1.
        return aStart + (int) (((endColor >> 24 & 0xFF) - aStart) * f) << 24
                | rStart + (int) (((endColor >> 16 & 0xFF) - rStart) * f) << 16
                | gStart + (int) (((endColor >> 8 & 0xFF) - gStart) * f) << 8
                | bStart + (int) (((endColor & 0xFF) - bStart) * f);
    }

    @Override
    @TargetApi(20)
    public WindowInsets dispatchApplyWindowInsets(final WindowInsets insets) {
        // Left, top and right insets pass through unchanged. A null insets object is forwarded as
        // it is.
        return super.dispatchApplyWindowInsets(insets != null
                ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(),
                insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), 0)
                : insets);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // This is the legacy inset path, with the same rule: only the bottom edge is cleared.
        if (insets != null) insets.set(insets.left, insets.top, insets.right, 0);
        return super.fitSystemWindows(insets);
    }

    /**
     * update the color
     *
     * @param progress the progress (0 < progress < 1)
     */
    public void setProgress(float progress) {
        // Progress is kept so onUiModeChanged can apply it again. Values are expected between 0
        // and 1.
        this.progress = progress;
        setBackgroundColor(blendColor(progress, startColor, endColor));
    }

    public GradientRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    public void onUiModeChanged() {
        // The start and end colors were read at construction, so this sets the same blended color
        // again rather than reading new theme colors.
        setProgress(progress);

    }
}
