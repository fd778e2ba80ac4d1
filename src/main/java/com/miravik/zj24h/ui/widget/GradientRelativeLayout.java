/*
 * Draws a background colour blended between a start and an end colour by a progress value. The
 * default colours are transparent and white, and the GradientLayout attributes can override them.
 * The view removes the bottom system-window inset before passing insets on, on both the newer and
 * the older inset paths. redrawForUiMode reapplies the stored progress.
 */
package com.miravik.zj24h.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.obribex.uimode.c.UiModeRedrawable;
import com.miravik.zj24h.R;

public class GradientRelativeLayout extends RelativeLayout implements UiModeRedrawable {

    private int startColor;
    private int endColor;
    private float progress;

    public GradientRelativeLayout(Context context) {
        this(context, null);
    }

    public GradientRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientRelativeLayout(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * Each ARGB channel is interpolated linearly and truncated toward zero. For example,
     * transparent 0x00000000 to white 0xFFFFFFFF at progress 0.5 gives 127 per channel, which is
     * 0x7F7F7F7F. Progress is not clamped, so callers keep it within 0 to 1.
     */
    private int blendColor(float progress, int start, int end) {

        int a0 = (start >> 24) & 0xff;
        int r0 = (start >> 16) & 0xff;
        int g0 = (start >> 8) & 0xff;
        int b0 = start & 0xff;

        int a1 = (end >> 24) & 0xff;
        int r1 = (end >> 16) & 0xff;
        int g1 = (end >> 8) & 0xff;
        int b1 = end & 0xff;

        return (a0 + (int) (progress * (a1 - a0))) << 24
                | (r0 + (int) (progress * (r1 - r0))) << 16
                | (g0 + (int) (progress * (g1 - g0))) << 8
                | (b0 + (int) (progress * (b1 - b0)));

    }

    private void initAttributes(AttributeSet attrs) {

        // These colours are the defaults used when the XML does not set the attributes.
        this.startColor = getContext().getResources().getColor(
                android.R.color.transparent);
        this.endColor = getContext().getResources().getColor(
                android.R.color.white);

        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.GradientLayout);

        // The styleable is read by the positional indexes 0 and 1, so the result depends on the
        // attribute order declared for GradientLayout.
        this.startColor = a.getColor(0,
                this.startColor);

        this.endColor = a.getColor(1,
                this.endColor);

        // The TypedArray is recycled only after both colours have been read.
        a.recycle();

        // The initial background is the start colour.
        this.setProgress(0);

    }

    @TargetApi(20)
    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        // The left, top and right insets are passed on unchanged while the bottom one becomes 0.
        // Null insets pass through as null.
        return super.dispatchApplyWindowInsets(insets == null ? null : insets
                .replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(),
                        insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), 0));
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {

        // This is the pre-WindowInsets path, with the same rule of zeroing only the bottom inset
        // in place.
        if (insets != null) {
            insets.set(insets.left, insets.top, insets.right, 0);
        }

        return super.fitSystemWindows(insets);
    }

    public void setProgress(float p) {
        this.progress = p;
        // progress is stored so that redrawForUiMode can rebuild the same colour.
        this.setBackgroundColor(blendColor(p, this.startColor, this.endColor));
    }

    @Override
    public void redrawForUiMode() {

        // This reblends the stored progress using the colour ints resolved at construction.
        setProgress(this.progress);
    }
}
