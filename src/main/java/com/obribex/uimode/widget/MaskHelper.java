/*
 * Decides one mask color for a view and paints it over the canvas after the content is drawn. The
 * constructor reads the maskUnion flag and scans the raw XML attributes for iv_maskColor, storing
 * a theme attribute id, a color resource id or a literal color. applyMaskColor then turns
 * whichever one was found into maskColor, in a fixed priority order. drawMask fills the whole
 * canvas with that color, and a color of 0 turns the mask off.
 */
package com.obribex.uimode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.obribex.uimode.R;

/**
 * 蒙版遮罩工具类。
 */
class MaskHelper {

    /**
     * Shared by every instance. Each theme lookup overwrites it, and its fields are read right
     * after the call.
     */
    private static TypedValue resolvedValue = new TypedValue();
    private static final int maskColorAttr = R.attr.maskColor;

    /**
     * Created on the first draw from maskUnion, which is only set in the constructor.
     */
    private PorterDuffXfermode maskXfermode;
    private boolean maskUnion;
    /**
     * 主题支持的遮罩色。
     */
    private int themeMaskColorAttr;
    /**
     * 直接通过xml源码指定的资源id。
     */
    private int maskColorResId;
    /**
     * 直接通过xml源码指定的资源值。
     */
    private Integer maskColorValue;
    /**
     * 经主题解析或解析后应用的蒙版色值。
     */
    private int maskColor;
    private Context context;
    private Paint maskPaint;

    public MaskHelper(@NonNull Context context, @Nullable AttributeSet attrs) {
        themeMaskColorAttr = 0;
        maskColorResId = 0;
        maskColorValue = null;
        maskColor = 0;
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;

        // Without attributes nothing is stored, so applyMaskColor falls through to the theme's
        // maskColor attribute.
        if (attrs == null) {
            applyMaskColor();
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaskImageView);
        maskUnion = ta.getBoolean(R.styleable.MaskImageView_maskUnion, false);
        ta.recycle();

        final int count = attrs.getAttributeCount();
        for (int i = 0; i < count; i++) {
            // Compiled XML reports references as "?" or "@" followed by a decimal id. The raw
            // value is inspected to keep the reference itself rather than its resolved color, so
            // applyMaskColor can resolve it again on later calls.
            if ("iv_maskColor".equals(attrs.getAttributeName(i))) {
                String themeRefAttr = attrs.getAttributeValue(i);
                if (!TextUtils.isEmpty(themeRefAttr) && themeRefAttr.startsWith("?")) {
                    // ?xxxxx ===> xxxxx
                    String attr = themeRefAttr.substring(1, themeRefAttr.length());
                    // 这里做简单校验，是整型才解析。
                    try {
                        // A value that is not an integer leaves the id at 0 and ends the scan, so
                        // the theme default is used instead.
                        themeMaskColorAttr = Integer.valueOf(attr);
                        break;
                    } catch (Exception e) {
                        break;
                    }
                }

                if (!TextUtils.isEmpty(themeRefAttr) && themeRefAttr.startsWith("@")) {
                    String colorRes = themeRefAttr.substring(1, themeRefAttr.length());
                    try {
                        maskColorResId = Integer.valueOf(colorRes);
                        break;
                    } catch (Exception e) {
                        break;
                    }
                }

                // Reached only for a literal value, which is read through a TypedArray and stored
                // as maskColorValue.
                readMaskColor(attrs);
                break;
            }
        }

        applyMaskColor();
    }

    /**
     * 解析主题属性
     *
     * @param styleRes use {@see com.obribex.uimode.R} class
     */
    private void resolveMaskColor(int styleRes) {
        Resources.Theme theme = context.getTheme();
        if (theme != null && theme.resolveAttribute(styleRes, resolvedValue, true)) {
            // A color resource that is a selector resolves to a string type carrying a resourceId,
            // and its default color is taken. Any other non-color type gives 0, which disables the
            // mask.
            switch (resolvedValue.type) {
                case TypedValue.TYPE_STRING:
                    maskColor = ContextCompat.getColor(context, resolvedValue.resourceId);
                    break;

                case TypedValue.TYPE_INT_COLOR_ARGB8:
                case TypedValue.TYPE_INT_COLOR_RGB8:
                case TypedValue.TYPE_INT_COLOR_ARGB4:
                case TypedValue.TYPE_INT_COLOR_RGB4:
                    maskColor = resolvedValue.data;
                    break;
                default:
                    maskColor = 0;
                    break;
            }
        } else {
            // 未配置主题属性
            maskColor = ContextCompat.getColor(context, R.color.uiMode_maskColor);
        }
    }

    /**
     * 读取直接指定的色值。
     */
    private void readMaskColor(AttributeSet attrs) {
        // 设置独立的蒙版透明色
        TypedArray tx = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.maskColor
        });
        // maskColorValue stays null when the attribute is absent, so applyMaskColor can tell
        // "unset" apart from a literal 0.
        if (tx.hasValue(0)) {
            maskColorValue = tx.getColor(0, 0);
        }
        tx.recycle();
    }

    private PorterDuffXfermode getMaskXfermode() {
        if (maskXfermode == null) {
            // SRC_OVER paints the mask over the whole rectangle. SRC_ATOP keeps it only where the
            // canvas already has pixels, so it tints just the drawn content.
            maskXfermode = (maskUnion ? new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
                    : new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        }
        return maskXfermode;
    }

    /**
     * 应用蒙版效果。
     */
    public void drawMask(Canvas canvas) {
        if (isMaskEnabled()) {
            maskPaint.setXfermode(getMaskXfermode());
            // Must run after the view's content is drawn, or SRC_ATOP has no pixels to tint.
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), maskPaint);
        }
    }

    /**
     * 是否应用蒙版
     */
    public boolean isMaskEnabled() {
        // Fully transparent black (0x00000000) counts as "no mask", so no draw call is made.
        return maskColor != 0;
    }

    /**
     * 解析并应用到遮罩工具。<p>
     * 优先级: 主题属性 -> 资源 -> 色值 -> 主题-遮罩默认色
     */
    public void applyMaskColor() {
        // Each call re-reads the theme and resources from the stored source and then updates the
        // paint color.
        if (themeMaskColorAttr != 0) {
            resolveMaskColor(themeMaskColorAttr);
        } else if (maskColorResId != 0) {
            maskColor = ContextCompat.getColor(context, maskColorResId);
        } else if (maskColorValue != null) {
            maskColor = maskColorValue;
            // 再次判断使用蒙版属性
            Resources.Theme theme = context.getTheme();
            // If the theme sets the boolean iv_useMaskColor to false, the literal color is zeroed
            // and the mask is disabled. Any other type, or a missing attribute, keeps the literal.
            if (theme != null && theme.resolveAttribute(R.attr.iv_useMaskColor, resolvedValue, true)
                    && resolvedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
                
                if (resolvedValue.data == 0) {
                    maskColor = 0;
                } else {
                    maskColor = maskColorValue;
                }
            }

        } else {
            resolveMaskColor(maskColorAttr);
        }
        maskPaint.setColor(maskColor);
    }
}
