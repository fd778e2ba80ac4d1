/*
 * Fills a shape whose top edge is a downward quadratic curve and whose other three edges are the
 * view's right, bottom and left sides. The curve depth and fill colour come from styleable
 * attributes read once in the constructor. The draw size is set only by exact measure specs.
 */
package com.h24.city_calendar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;

public class ArcView extends View {
    private int width;
    private int height;
    private int curveHeight;
    private int color;
    private Paint paint;
    public ArcView(Context context) {
        this(context,null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // Index 0 is the curve depth in pixels, where the default 0 gives a flat top. Index 1 is
        // the fill colour, which defaults to white.
        curveHeight = array.getDimensionPixelSize(0, 0);
        color =array.getColor(1,Color.parseColor("#FFFFFF"));
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
        // The TypedArray is recycled once all values are read.
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only EXACTLY specs update the size. Any other spec keeps the previous value, which
        // starts at 0, so a wrap_content view measures as zero.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        path.moveTo(0,0);
        // The control point sits at twice curveHeight, and a quadratic curve reaches half its
        // control offset at the middle. Example: curveHeight 20 gives control y 40, and 0.25*0 +
        // 0.5*40 + 0.25*0 = 20 at the centre.
        path.quadTo(width/2,curveHeight*2, width,0);
        // Closes the shape down the right side, across the bottom and back up the left side.
        path.lineTo(width,height);
        path.lineTo(0,height);
        path.close();
        canvas.drawPath(path,paint);
    }
}
