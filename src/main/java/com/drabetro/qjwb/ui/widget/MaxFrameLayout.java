/*
 * Caps a FrameLayout's measured width and height with limits read from the MaxLayout styleable
 * attributes. onMeasure rewrites the incoming measure specs before FrameLayout measures its
 * children. If an attribute is absent, its limit stays at Integer.MAX_VALUE, which means no cap.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;

/**
 * 限制最大宽高的FrameLayout
 */

public class MaxFrameLayout extends FrameLayout {
    /**
     * Integer.MAX_VALUE is the "no cap" sentinel that onMeasure checks for; a negative value also
     * disables the cap.
     */
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;

    public MaxFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public MaxFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxLayout);

        // Index 0 of MaxLayout is read as the height limit and index 1 as the width limit, in
        // pixels.
        maxHeight  = typedArray.getDimensionPixelSize(0, Integer.MAX_VALUE);
        maxWidth = typedArray.getDimensionPixelSize(1, Integer.MAX_VALUE);

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth != Integer.MAX_VALUE && maxWidth >= 0) {
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            int mode = View.MeasureSpec.getMode(widthMeasureSpec);

            // The size is capped and the mode kept, except UNSPECIFIED becomes AT_MOST the cap,
            // e.g. EXACTLY 800 with a 500 cap becomes EXACTLY 500.
            if (mode == View.MeasureSpec.UNSPECIFIED) {
                size = maxWidth;
                mode = View.MeasureSpec.AT_MOST;
            }
            size = Math.min(size, maxWidth);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, mode);
        }

        if (maxHeight != Integer.MAX_VALUE && maxHeight >= 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);

            // Same rule as for width. For example, an UNSPECIFIED height inside a scroll container
            // with a 300px cap becomes AT_MOST 300, so the content may be shorter but never
            // taller.
            if (mode == View.MeasureSpec.UNSPECIFIED) {
                size = maxHeight;
                mode = View.MeasureSpec.AT_MOST;
            }
            size = Math.min(size, maxHeight);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, mode);
        }

        // The children are measured against the capped specs, so the cap applies to the whole
        // layout and not just to its reported size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
