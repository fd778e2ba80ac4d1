/*
 * A FrameLayout whose measure specs pass through a RatioHelper, built from its attributes, before
 * the normal measuring; setRatio changes the ratio at run time.
 */
package com.obribex.view.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that keeps the width to height ratio given by its ratio_w2h attribute ("W:H").
 */
public class RatioFrameLayout extends FrameLayout {

    private final RatioHelper ratioHelper;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratioHelper = new RatioHelper(context, attrs);
    }

    public void setRatio(float ratio) {
        ratioHelper.setRatio(ratio);
        // Measures again so the new ratio takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are adjusted from the original pair, so neither depends on the other's
        // adjustment.
        int widthSpec = ratioHelper.adjustWidthSpec(widthMeasureSpec, heightMeasureSpec, getLayoutParams());
        int heightSpec = ratioHelper.adjustHeightSpec(widthMeasureSpec, heightMeasureSpec, getLayoutParams());
        super.onMeasure(widthSpec, heightSpec);
    }
}
