/*
 * A spinning arc: each onDraw computes the angle from the time elapsed since the first frame.
 * While the view is visible and attached, it posts the next frame itself. The loop stops when the
 * view is hidden or detached, and a return to VISIBLE restarts it through invalidate. The stroke
 * width, default size and color are set in the constructor.
 */
package com.drabetro.qjwb.ui.widget.load;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc shown while something loads. It turns only while it is visible and attached.
 */
public class LoadingIndicatorView extends View {

    /**
     * One full turn takes this many milliseconds.
     */
    private static final long TURN_MILLIS = 1000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * -1 means no frame has been drawn yet; the first onDraw stores its drawing time here.
     */
    private long startTime = -1L;

    public LoadingIndicatorView(Context context) {
        this(context, null);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A stroke 3 dp wide. At density 2 that is 6 px, and this width also serves as the inset
        // in onDraw.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFF18E1A);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 36 dp square. resolveSize keeps it within AT_MOST limits and
        // replaces it under EXACTLY specs.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = getDrawingTime();
        if (startTime < 0) startTime = now;
        // The remainder keeps the angle within one turn. Example: 2250 ms elapsed gives 250 ms
        // into the turn, so 360 × 250 / 1000 = 90 degrees.
        float angle = 360f * ((now - startTime) % TURN_MILLIS) / TURN_MILLIS;
        // The square is inset by the stroke width on each side, so the stroke and its round caps
        // stay inside the view.
        float inset = paint.getStrokeWidth();
        // The arc's square uses the shorter side. Example: a 72 × 72 px view with a 6 px stroke
        // gives side 60, at left 6 and top 6.
        float side = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        bounds.set(left, top, left + side, top + side);
        // Draws three quarters of a circle from the current angle, leaving a 90-degree gap that
        // rotates with it.
        canvas.drawArc(bounds, angle, 270f, false, paint);
        // Requesting the next frame from inside onDraw forms the animation loop. Without this
        // check the loop would keep running for a hidden or detached view.
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A return to VISIBLE needs one invalidate to restart the loop that stopped scheduling
        // while the view was hidden.
        if (visibility == VISIBLE) invalidate();
    }
}
