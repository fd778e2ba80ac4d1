/*
 * Collects divider settings and builds a TypedDividerDecoration that reads the builder's fields
 * directly. Each setter converts dp to pixels with the context's display metrics at the moment it
 * is called, and returns the builder so calls can be chained.
 */
package app.ui.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

/**
 * @description 分割线构造器
 */
public class DividerBuilder {

    /**
     * Zero is the unset marker for both color fields, so a color or resource id of 0 counts as no
     * color.
     */
    static final int DEFAULT_SIZE = 0;

    int left, right, bottom;

    /**
     * Divider color.
     */
    @ColorInt
    int color = DEFAULT_SIZE;
    /**
     * Divider color resId.
     */
    @ColorRes
    int colorRes = DEFAULT_SIZE;

    boolean drawLastDivider;

    final Context context;

    /**
     * The default bottom is 0.5dp, rounded: 1px on density 1 (0.5 rounds up), on 1.5 (0.75) and on
     * 2.
     */
    public DividerBuilder(Context context) {
        this.context = context;
        bottom = dpToPx(0.5f);
    }

    public TypedDividerDecoration build() {
        return new TypedDividerDecoration(this);
    }

    protected int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * A non-zero resource id takes priority over color; if that resource is missing, color is used
     * instead. Android M and later use Context.getColor, earlier versions use the Resources
     * lookup.
     */
    int dividerColor() {
        if (colorRes != DEFAULT_SIZE) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return context.getColor(colorRes);
                } else {
                    return context.getResources().getColor(colorRes);
                }
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return color;
    }

    /**
     * @param color The color of the divider.
     */
    public DividerBuilder setColor(@ColorInt int color) {
        this.color = color;
        return this;
    }

    public DividerBuilder setColorRes(@ColorRes int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    /**
     * @param draw When true, the last item gets no divider.
     */
    public DividerBuilder setDrawLastDivider(boolean draw) {
        this.drawLastDivider = draw;
        return this;
    }

    /**
     * @param margin The horizontal margin for divider.
     */
    public DividerBuilder setHorizontalSpacing(float margin) {
        // Sets both insets from one value; a later setLeft or setRight changes one side.
        this.left = dpToPx(margin);
        this.right = dpToPx(margin);
        return this;
    }

    public DividerBuilder setLeft(float margin) {
        this.left = dpToPx(margin);
        return this;
    }

    public DividerBuilder setRight(float margin) {
        this.right = dpToPx(margin);
        return this;
    }

    /**
     * @param spacing To define the divider with. Padding for item bottom.
     */
    public DividerBuilder setBottom(float spacing) {
        this.bottom = dpToPx(spacing);
        return this;
    }

}
