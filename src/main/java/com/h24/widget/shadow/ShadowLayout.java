/*
 * Draws a rounded card with a soft drop shadow behind its children. The constructor enlarges the
 * padding by an inset so the shadow fits. onDraw paints the card inside that inset before the
 * children are drawn. Sizes come from the density at construction.
 */
package com.h24.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带阴影的圆角背景容器：阴影画在内边距里，内容放在圆角卡片上
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();
    private final float radius;
    private final float shadowRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 6 * density;
        shadowRadius = 4 * density;
        // The inset is 1.5 times the shadow radius; at density 2 the radius is 8 px and the inset
        // is 12 px.
        int inset = (int) (shadowRadius * 1.5f);
        // The shadow needs room around the card; padding given in the layout comes on top.
        setPadding(getPaddingLeft() + inset, getPaddingTop() + inset, getPaddingRight() + inset,
                getPaddingBottom() + inset);
        paint.setColor(Color.WHITE);
        // The shadow drops downward by a third of its blur radius, in black at alpha 0x40 (64 of
        // 255).
        paint.setShadowLayer(shadowRadius, 0, shadowRadius / 3, 0x40000000);
        // Shadow layers on shapes need software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw unless this is cleared, and then no card would appear.
        setWillNotDraw(false);
    }

    public void setCardColor(int color) {
        // Only the fill colour changes; the shadow layer set on the same paint stays.
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Same inset as the padding added in the constructor, so the card edge meets the padding
        // edge.
        float inset = shadowRadius * 1.5f;
        card.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(card, radius, radius, paint);
        // The card is painted first so that the children sit on top of it.
        super.onDraw(canvas);
    }
}
