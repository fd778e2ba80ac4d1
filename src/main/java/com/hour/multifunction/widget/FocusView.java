/*
 * Draws a green outline, 2 dp thick, around the view's own bounds; the caller sets its size and
 * position.
 */
package com.hour.multifunction.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square drawn where the user tapped while the camera focuses there.
 */
public class FocusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the rectangle is inset by half the width to keep the
        // whole line inside the view; at density 2 the width is 4 and the inset 2.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
