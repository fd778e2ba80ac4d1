/*
 * Holds a width-to-height ratio, parsed from a "W:H" attribute or set in code, and rewrites
 * measure specs so one side follows the other. adjustWidthSpec sizes the width from the height
 * spec, and adjustHeightSpec sizes the height from the width spec. Both do nothing while the ratio
 * is not positive, which includes the starting value of -1.
 */
package com.obribex.view.ratio;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obribex.uimode.R;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RatioHelper {

    /** 宽高比例 */
    private float ratio;

    public RatioHelper(@NonNull Context context, @Nullable AttributeSet attrs) {
        ratio = -1;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
            // getString returns null for an absent attribute, which isEmpty treats as empty, so
            // ratio stays -1.
            String ratioStr = ta.getString(R.styleable.RatioLayout_ratio_w2h);
            if (!TextUtils.isEmpty(ratioStr) && ratioStr.contains(":")) {
                // Example: " 4 : 3 " trims to "4 : 3" and parses to 4/3 ≈ 1.333. Anything that
                // does not split into exactly two numbers leaves ratio at -1 and prints the parse
                // error.
                String[] array = ratioStr.trim().split(":");
                if (array != null && array.length == 2) {
                    try {
                        float width = Float.parseFloat(array[0].trim());
                        float height = Float.parseFloat(array[1].trim());
                        ratio = width / height;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            ta.recycle();
        }
    }

    public float getRatio() {
        return ratio;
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

            // && binds before ||, so the width is forced when only the height is exact, or when
            // the params wrap the width but not the height. Example: a height of 600 at 4:3 gives
            // width round(800.0) = 800, EXACTLY.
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
     * Returns this for chaining. A value of 0 or below turns both adjustments off until a positive
     * ratio is set.
     */
    public RatioHelper setRatio(float ratio) {
        this.ratio = ratio;
        return this;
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
                // Example: a width of 800 at 4:3 gives height 800 / 1.333, rounded to 600,
                // EXACTLY.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(widthResultSize / ratio),
                        View.MeasureSpec.EXACTLY);
            }
        }

        return heightMeasureSpec;
    }
}
