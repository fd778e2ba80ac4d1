/*
 * Draws a dashed line from the view's top-left corner across its width, or down its height when
 * vertical, with color, dash length, gap and orientation from XML attributes or defaults of
 * #dddddd and 2 dp. The constructor builds the paint and dash effect once; onSizeChanged sets the
 * stroke to the view's thickness across the line, and onDraw strokes the path.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;

public class DottedLine extends View {

    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;
    public static final String DEFAULT_COLOR = "#dddddd";
    /**
     * Maps the orientation attribute's integer to a constant; values other than 0 or 1 fall
     * outside the array and throw.
     */
    public static final int[] ORIENTATION_VALUES = {ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL};

    private Paint paint = null;
    private Path path = null;
    private PathEffect dashEffect = null;
    private int orientation = ORIENTATION_HORIZONTAL;
    private int lineColor;
    private int dashWidth;
    private int dashGap;

    public DottedLine(Context context) {
        this(context, null);
    }


    public DottedLine(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes, when present, override the default color, dash sizes and orientation.
        lineColor = Color.parseColor(DEFAULT_COLOR);
        dashWidth = AppUtils.dpToPx(2.0F);
        dashGap = AppUtils.dpToPx(2.0F);
        if (attrs != null) {
            // Each index read falls back to the same default as above, and the array is recycled
            // after use.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DottedLine);
            lineColor = typedArray.getColor(0, Color.parseColor(DEFAULT_COLOR));
            dashWidth = typedArray.getDimensionPixelSize(3, AppUtils.dpToPx(2.0F));
            dashGap = typedArray.getDimensionPixelSize(1, AppUtils.dpToPx(2.0F));
            orientation = ORIENTATION_VALUES[typedArray.getInt(4, 0)];

            typedArray.recycle();
        }
        paint = new Paint();
        path = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setAntiAlias(true);
        // The intervals give a dash of dashWidth followed by a gap of dashGap, then two
        // zero-length entries; the 1 dp phase shifts where the pattern starts along the line.
        dashEffect = new DashPathEffect(new float[]{dashWidth, dashGap, 0, 0},
                AppUtils.dpToPx(1.0F));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path runs from the origin to the far edge: the full measured width when horizontal,
        // the full height when vertical.
        path.moveTo(0, 0);
        switch (orientation) {
            case ORIENTATION_HORIZONTAL:
                path.lineTo(getMeasuredWidth(), 0);
                break;
            case ORIENTATION_VERTICAL:
                path.lineTo(0, getMeasuredHeight());
                break;
        }
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        switch (orientation) {
            case ORIENTATION_HORIZONTAL:
                paint.setStrokeWidth(h);
                break;
            case ORIENTATION_VERTICAL:
                paint.setStrokeWidth(w);
                break;
        }
    }
}
