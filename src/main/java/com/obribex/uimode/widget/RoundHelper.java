/*
 * Clips a view's drawing to a rounded rectangle or oval inside its padding, and can stroke a
 * border along that shape. The constructor reads the shape, corner radii and border from styled
 * attributes. It also keeps a raw "@id" border color reference so resolveBorderColor can reload
 * the color later. drawRound is meant to run after content is drawn: it erases the pixels outside
 * the shape, then reuses the same paint and path for the border stroke.
 */
package com.obribex.uimode.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.obribex.uimode.R;

/**
 * 圆角、圆形切割工具类。
 */
class RoundHelper {
    private boolean circle;
    private float radiusTopLeft;
    private float radiusBottomLeft;
    private float radiusTopRight;
    private float radiusBottomRight;
    private float borderWidth;
    private int borderColor;
    private int borderColorResId;

    /**
     * DST_OUT drawn with an inverse-filled path erases the already drawn pixels outside the
     * rounded shape.
     */
    private final Xfermode clipXfermode;

    private Path clipPath;
    private RectF bounds;
    private Paint paint;
    /**
     * Corner radii as x,y pairs, in the order addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private float[] radii = new float[8];
    private Context context;

    public RoundHelper(@NonNull Context context, @Nullable AttributeSet attrs) {
        borderColorResId = 0;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clipXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        this.context = context;

        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Round);

        circle = ta.getBoolean(R.styleable.Round_radius_oval, false);
        // An oval ignores all radius attributes.
        if (!circle) {
            // A single positive radius applies to all four corners. When this attribute is
            // present, the per-corner attributes are not read at all.
            if (ta.hasValue(R.styleable.Round_radius)) {
                float radius = ta.getDimension(R.styleable.Round_radius, 0);
                if (radius > 0) {
                    radiusTopLeft = radius;
                    radiusTopRight = radius;
                    radiusBottomRight = radius;
                    radiusBottomLeft = radius;
                }
            } else {
                radiusTopLeft = readRadius(ta, R.styleable.Round_radius_leftTop);
                radiusTopRight = readRadius(ta, R.styleable.Round_radius_rightTop);
                radiusBottomRight = readRadius(ta, R.styleable.Round_radius_rightBottom);
                radiusBottomLeft = readRadius(ta, R.styleable.Round_radius_leftBottom);
            }
        }
        borderWidth = ta.getDimension(R.styleable.Round_border_width, 0);
        borderColor = ta.getColor(R.styleable.Round_border_color, 0);
        ta.recycle();

        // 读取 border_color 属性值，判断是否为引用资源样式
        final int count = attrs.getAttributeCount();
        for (int i = 0; i < count; i++) {
            // When border_color references a resource, the raw value is "@" plus a decimal id. The
            // id is kept so the color can be re-read against the current resources.
            if ("border_color".equals(attrs.getAttributeName(i))) {
                final String colorRes = attrs.getAttributeValue(i);
                if (!TextUtils.isEmpty(colorRes) && colorRes.startsWith("@")) {
                    String resStr = colorRes.substring(1, colorRes.length());
                    try {
                        borderColorResId = Integer.valueOf(resStr);
                    } catch (Exception e) {
                        // ignore
                    }
                }
                break;
            }
        }

    }

    private float readRadius(TypedArray ta, @StyleableRes int styleRes) {
        // Negative dimensions are clamped to 0, which gives a square corner.
        return Math.max(ta.getDimension(styleRes, 0), 0);
    }

    /**
     * 绘制圆角效果。
     */
    public void drawRound(@NonNull Canvas canvas, @NonNull View view) {
        if (isRounded()) {
            if (bounds == null) {
                bounds = new RectF();
            }
            if (clipPath == null) {
                clipPath = new Path();
            }
            clipPath.reset();
            // The bounds exclude padding, so the padding area lies outside the shape and is erased
            // too.
            bounds.left = view.getPaddingLeft();
            bounds.top = view.getPaddingTop();
            bounds.right = view.getWidth() - view.getPaddingRight();
            bounds.bottom = view.getHeight() - view.getPaddingBottom();

            if (circle) {
                clipPath.addOval(bounds, Path.Direction.CW);
            } else {
                radii[0] = radii[1] = radiusTopLeft;
                radii[2] = radii[3] = radiusTopRight;
                radii[4] = radii[5] = radiusBottomRight;
                radii[6] = radii[7] = radiusBottomLeft;
                clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
            }

            // reset clears the xfermode, color and stroke left from the previous draw, because the
            // same paint serves both the erase and the border.
            paint.reset();
            paint.setAntiAlias(true);

            paint.setXfermode(clipXfermode);
            paint.setStyle(Paint.Style.FILL);
            // The inverse fill covers everything outside the path, and DST_OUT removes the
            // existing pixels there, leaving the shape's interior intact.
            clipPath.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(clipPath, paint);

            if (borderWidth > 0 && borderColor != 0) {
                clipPath.reset();
                clipPath.setFillType(Path.FillType.WINDING);
                // The stroke is centred on the path, so insetting by half the width keeps the
                // whole stroke inside the clipped shape.
                bounds.left += (borderWidth / 2);
                bounds.top += (borderWidth / 2);
                bounds.right -= (borderWidth / 2);
                bounds.bottom -= (borderWidth / 2);
                if (circle) {
                    clipPath.addOval(bounds, Path.Direction.CW);
                } else {
                    // Shrinking each radius by the same half width keeps the stroke's outer edge
                    // on the clip curve. Example: radius 20 with border 4 gives bounds inset by 2
                    // and a path radius of 18, so the stroke spans 16 to 20. Radii smaller than
                    // half the border become 0.
                    radii[0] = radii[1] = Math.max(radiusTopLeft - (borderWidth / 2), 0);
                    radii[2] = radii[3] = Math.max(radiusTopRight - (borderWidth / 2), 0);
                    radii[4] = radii[5] = Math.max(radiusBottomRight - (borderWidth / 2), 0);
                    radii[6] = radii[7] = Math.max(radiusBottomLeft - (borderWidth / 2), 0);
                    clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
                }

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(borderWidth);
                paint.setColor(borderColor);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(clipPath, paint);
            }
        }
    }

    public boolean isRounded() {
        // A border alone also counts, so drawRound runs for a plain rectangle that has only a
        // border.
        return circle
                || radiusTopLeft > 0
                || radiusBottomLeft > 0
                || radiusTopRight > 0
                || radiusBottomRight > 0
                || (borderWidth > 0 && borderColor != 0);
    }

    /**
     * 解析并设置border颜色。
     */
    public void resolveBorderColor() {
        // Does nothing when no resource reference was found. If the lookup throws, the color read
        // in the constructor is kept.
        if (borderColorResId != 0) {
            try {
                borderColor = ContextCompat.getColor(context, borderColorResId);
            } catch (Exception ignored) {
            }
        }
    }
}
