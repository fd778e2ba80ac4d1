/*
 * Parses a "W:H" attribute into a float ratio and uses it during measuring to rewrite one measure
 * spec from the other. adjustWidthSpec derives an exact width from the height spec, and
 * adjustHeightSpec derives an exact height from the width spec. Each reads only the incoming
 * specs, so calling both with the same inputs gives independent results. While the ratio is -1, or
 * any other non-positive value, both specs pass through unchanged.
 */
package com.obribex.uimode.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.uimode.R;

/**
 * W:H 比例解析器。
 */
class RatioHelper {

    /**
     * 宽高比例。
     */
    private float ratio;

    public RatioHelper(@NonNull Context context, @Nullable AttributeSet attrs) {
        ratio = -1;
        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        if (ta.hasValue(R.styleable.RatioLayout_ratio_w2h)) {
            String ratioStr = ta.getString(R.styleable.RatioLayout_ratio_w2h);
            if (!TextUtils.isEmpty(ratioStr) && ratioStr.contains(":")) {
                // Example: "16:9" gives 16/9 ≈ 1.778. Inputs like "16:" or "1:2:3" do not split
                // into exactly two parts, and non-numeric parts throw, so in both cases ratio
                // stays -1. "0:0" gives NaN, which fails the later ratio > 0 check.
                String[] array = ratioStr.trim().split(":");
                if (array != null && array.length == 2) {
                    try {
                        float width = Float.parseFloat(array[0].trim());
                        float height = Float.parseFloat(array[1].trim());
                        ratio = width / height;
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        ta.recycle();
    }

    /**
     * 设置Ratio了，才进行宽高的协调。
     *
     * @return 返回 宽的 MeasureSpec
     */
    public int adjustWidthSpec(int widthMeasureSpec, int heightMeasureSpec, ViewGroup.LayoutParams lp) {
        if (ratio > 0) {
            // fixme 宽应该也需要 padding 计算吗？如果需要，是减还是加呢？
            int widthMeasureMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int heightMeasureMode = View.MeasureSpec.getMode(heightMeasureSpec);

            int heightResultSize = View.MeasureSpec.getSize(heightMeasureSpec);

            // && binds tighter than ||, so the width is forced either when only the height is
            // exact or when the layout params wrap the width but not the height. Example: a height
            // size of 900 at 16:9 gives width round(1600.0) = 1600, EXACTLY.
            if (widthMeasureMode != View.MeasureSpec.EXACTLY && heightMeasureMode == View.MeasureSpec.EXACTLY
                    || ((lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT)) {
                // 生成宽的 MeasureSpec
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(heightResultSize * ratio),
                        View.MeasureSpec.EXACTLY);
            }
        }
        return widthMeasureSpec;
    }

    /**
     * 设置Ratio了，才进行宽高的协调。
     */
    public int adjustHeightSpec(int widthMeasureSpec, int heightMeasureSpec, ViewGroup.LayoutParams lp) {
        if (ratio > 0) {
            // fixme 宽应该也需要 padding 计算吗？如果需要，是减还是加呢？
            int widthMeasureMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int heightMeasureMode = View.MeasureSpec.getMode(heightMeasureSpec);

            int widthResultSize = View.MeasureSpec.getSize(widthMeasureSpec);

            if (widthMeasureMode == View.MeasureSpec.EXACTLY && heightMeasureMode != View.MeasureSpec.EXACTLY
                    || ((lp.width != ViewGroup.LayoutParams.WRAP_CONTENT) && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
                // Example: a width size of 1600 at 16:9 gives height 1600 / 1.778, rounded to 900,
                // EXACTLY.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(widthResultSize / ratio),
                        View.MeasureSpec.EXACTLY);
            }
        }

        return heightMeasureSpec;
    }
}
