/*
 * Sizes itself from an exact width and fills its background with a triangle in a resource colour.
 * onMeasure fixes the height from the width, onLayout records the size that onDraw turns into the
 * path, and redrawForUiMode reloads the colour before invalidating.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obribex.uimode.c.UiModeRedrawable;
import com.miravik.zj24h.R;

/**
 * Paints a filled right triangle behind its children. The corners are top-left, bottom-left and
 * bottom-right, so the hypotenuse runs from top-left to bottom-right. redrawForUiMode reloads the
 * colour and redraws.
 */
public class TriangleLayout extends FrameLayout implements UiModeRedrawable {

    private int backgroundColor;

    /**
     * Width-to-height divisor used by onMeasure.
     */
    private final float ratio = 5.373134f;

    /**
     * Last position from onLayout in parent coordinates; onDraw uses only its width and height, so
     * the path lands in local coordinates.
     */
    private final Rect bounds = new Rect();

    private Paint paint;

    public TriangleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // FrameLayout skips onDraw by default; clearing this flag lets the triangle paint.
        this.setWillNotDraw(false);
        paint = new Paint();
        loadColor();
    }

    private void loadColor() {
        // The colour is read from resources on every call, so a ui-mode change can produce a
        // different value.
        backgroundColor = ContextCompat.getColor(getContext(), R.color.white);
    }

    @Override
    public void redrawForUiMode() {
        loadColor();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);

        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, bounds.bottom - bounds.top);
        path.lineTo(bounds.right - bounds.left, bounds.bottom - bounds.top);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bounds.set(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // Only an exact width is accepted, because the height is computed from it.
        if (widthMode != MeasureSpec.EXACTLY) {
            throw new RuntimeException("宽度必须是一个精确值");
        }

        // Adding 0.5 before truncating rounds the height: width 1000 gives 1000 / 5.373134 ≈
        // 186.1, which becomes 186.
        int exactlyHeight = (int) (width / ratio + 0.5f);
        int heightMeasureSpecBefore = MeasureSpec.makeMeasureSpec(exactlyHeight, MeasureSpec.EXACTLY);
        // Children and the layout itself both get the fixed height spec, so the height spec passed
        // in is ignored.
        measureChildren(widthMeasureSpec, heightMeasureSpecBefore);
        super.onMeasure(widthMeasureSpec, heightMeasureSpecBefore);
    }
}
