/*
 * Draws one dashed stroke along the view's top edge or left edge, depending on orientation. The
 * constructor reads color, dash lengths and orientation from XML attributes and builds the paint,
 * path and dash effect. onSizeChanged then sets the stroke width to the view's thickness across
 * the line, and onDraw strokes the path with that effect. Paint and path are created only when
 * attributes are supplied, so the view expects to be inflated from XML.
 */
package com.miravik.zj24h.ui.widget;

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
import android.widget.LinearLayout;

import com.miravik.zj24h.R;
import com.miravik.zj24h.utils.ViewUtils;

public class DottedLine extends View {

    /**
     * ~~~ user defined attributes
     */
    private int color;
    private int dashOn;
    private int dashOff;

    private Paint paint = null;
    private Path path = null;
    private PathEffect pathEffect = null;

    /**
     * ~~~ the lines orientation, horizontal or vertical, horizontal is default.
     */
    public static final int [] ORIENTATIONS = {LinearLayout.HORIZONTAL, LinearLayout.VERTICAL};
    /**
     * LinearLayout.HORIZONTAL is 0 and VERTICAL is 1, so indexing this array with either constant
     * returns that same constant.
     */
    private int orientation = ORIENTATIONS[LinearLayout.HORIZONTAL];

    public DottedLine(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DottedLine);

            color = typedArray.getColor(2, Color.parseColor("#dddddd"));
            // Both dash lengths fall back to 2dp, converted to pixels, when their attributes are
            // absent.
            dashOn = typedArray.getDimensionPixelSize(0, ViewUtils.dp2px(2.0F));
            dashOff = typedArray.getDimensionPixelSize(1, ViewUtils.dp2px(2.0F));
            // The stored value at styleable index 4 becomes an array index, so only 0 or 1 is
            // accepted; any other value throws ArrayIndexOutOfBoundsException.
            orientation = ORIENTATIONS[typedArray.getInt(4, LinearLayout.HORIZONTAL)];

            typedArray.recycle();

            paint = new Paint();
            path = new Path();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setAntiAlias(true);

            // phase is 1dp converted to pixels
            pathEffect = new DashPathEffect(new float[] {dashOn, dashOff, 0, 0}, ViewUtils.dp2px(1.0F));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A horizontal line runs from (0,0) to (width,0) along the top edge; a vertical one runs
        // from (0,0) to (0,height) along the left edge.
        path.moveTo(0, 0);
        switch (orientation) {
            case LinearLayout.HORIZONTAL: path.lineTo(getMeasuredWidth(), 0); break;
            case LinearLayout.VERTICAL: path.lineTo(0, getMeasuredHeight()); break;
            default: break;
        }
        paint.setPathEffect(pathEffect);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        switch (orientation) {
            // The stroke is as thick as the view is across the line: a horizontal line in a view
            // 2px tall gets a 2px stroke, and a vertical one uses the width instead.
            case LinearLayout.HORIZONTAL: paint.setStrokeWidth(h); break;
            case LinearLayout.VERTICAL: paint.setStrokeWidth(w); break;
            default: break;
        }
    }
}
