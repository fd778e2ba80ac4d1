/*
 * Makes a ScrollView default to a fixed height of 180dp unless its parent imposes an exact size.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AtlasScrollView extends ScrollView {

    private final int headerHeight = dpToPx(180);

    public AtlasScrollView(Context context) {
        this(context, null);
    }

    public AtlasScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtlasScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // With an upper bound, the height is capped at 180dp. At density 3 that is 540 pixels, so
        // a bound of 1000 gives 540 and a bound of 400 stays 400.
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = Math.min(headerHeight, height);
        }

        // An unbounded parent would otherwise let the view grow to fit its content; here it is
        // pinned to exactly 180dp.
        if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
            height = headerHeight;
            heightSpecMode = MeasureSpec.EXACTLY;
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, heightSpecMode));
    }
}
