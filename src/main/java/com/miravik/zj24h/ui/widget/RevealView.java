/*
 * Draws a bitmap stretched to the view's bounds with a circular stroke in a border colour on top.
 * initAttributes reads the image and colour from XML, onMeasure falls back to 50 dp per side, and
 * onSizeChanged sets the bounds and stroke width that onDraw uses, so drawing depends on a size
 * change having happened first. For a width of 100, the stroke is 50 wide on a circle of radius
 * 25, so it covers everything from the centre out to 50.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.miravik.zj24h.R;

public class RevealView extends View
{
    /**
     * These initializers run after the View constructor has returned, so getContext is already set
     * when they call dpToPx.
     */
    private int defaultWidth = dpToPx(50);
    private int defaultHeight = dpToPx(50);

    private Bitmap bitmap;
    private RectF bounds;
    private Paint paint;
    private float strokeWidth = 0;
    private float radius;

    public RevealView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RevealView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Rounds to the nearest pixel. For example, at density 2.75, 50 dp gives 137.5 + 0.5, which
     * truncates to 138.
     */
    private int dpToPx(float dp){
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * Returns a new spec, not a size. EXACTLY keeps the given size, AT_MOST caps it at the
     * default, and UNSPECIFIED uses the default. The original mode is kept for View.onMeasure to
     * resolve, except UNSPECIFIED, which becomes EXACTLY so that the default size is kept.
     */
    private int measureHeight(int origin){
        int result;
        int mode = MeasureSpec.getMode(origin);
        int size = MeasureSpec.getSize(origin);
        switch (mode){
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultHeight, size);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defaultHeight;
                mode = MeasureSpec.EXACTLY;
                break;
            default:
                result = 0;
                break;
        }
        return MeasureSpec.makeMeasureSpec(result, mode);
    }

    /**
     * Index 1 is the image resource, defaulting to the launcher icon, and index 0 is the border
     * colour, defaulting to white. These indices must follow the order of R.styleable.RevealView.
     */
    private void initAttributes(AttributeSet attrs){
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RevealView);
        int src = typedArray.getResourceId(1, R.mipmap.ic_launcher);
        int borderColor = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();

        bitmap = BitmapFactory.decodeResource(getResources(), src);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
    }

    /**
     * Same rules as measureHeight, applied with defaultWidth.
     */
    private int measureWidth(int origin){
        int result;
        int mode = MeasureSpec.getMode(origin);
        int size = MeasureSpec.getSize(origin);
        switch (mode){
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultWidth, size);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defaultWidth;
                mode = MeasureSpec.EXACTLY;
                break;
            default:
                result = 0;
                break;
        }
        return MeasureSpec.makeMeasureSpec(result, mode);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The bitmap and circle are drawn into an offscreen layer the size of bounds, and
        // restoreToCount composites that layer back.
        int saved = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);

        canvas.drawBitmap(bitmap, null, bounds, null);

        paint.setStrokeWidth(strokeWidth);
        // The centre uses integer halves of the view size. The radius is half the width minus half
        // the stroke, so with the stroke from onSizeChanged the circle's outer edge reaches half
        // the width.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - strokeWidth / 2, paint);

        canvas.restoreToCount(saved);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // View.onMeasure resolves the adjusted specs. For example, AT_MOST 300 with a default of
        // 138 becomes AT_MOST 138, which then resolves to 138 pixels.
        super.onMeasure(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds = new RectF(0, 0, w, h);
        // The stroke width is half the width in integer division, so a width of 101 gives 50.
        radius = strokeWidth = w / 2;
    }
}
