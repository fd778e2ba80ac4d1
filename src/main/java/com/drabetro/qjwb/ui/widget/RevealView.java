/*
 * Draws a bitmap taken from XML attributes with a stroked ring over it in the attribute color. The
 * ring's stroke width follows radius, so at half the width it covers the whole disk.
 * startRevealAnimation shrinks the stroke to zero over 500 ms, uncovering the image from the
 * centre outward. onSizeChanged sets the bounds and the starting radius, so the animation needs a
 * laid-out view. When the parent gives no exact size, measuring falls back to 50 dp on each side.
 */
package com.drabetro.qjwb.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;

public class RevealView extends View {

    /**
     * Default size used when the parent gives AT_MOST or UNSPECIFIED.
     */
    private int widthPx = dpToPx(50);
    private int heightPx = dpToPx(50);

    private Paint paint;
    private int ringColor;
    private float radius = 0;
    private Bitmap bitmap;
    /**
     * Half the width, set in onSizeChanged; it is where the animation starts.
     */
    private float maxRadius;
    private RectF bounds;

    public RevealView(Context context) {
        this(context, null);
    }

    public RevealView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RevealView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private int dpToPx(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 50 dp at density 2.75 is 137.5, plus 0.5, giving
        // 138.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RevealView);
        // Read by position in the styleable: index 1 gives the image resource (default
        // ic_launcher) and index 0 the ring color (default white).
        int resId = ta.getResourceId(1, R.mipmap.ic_launcher);
        int color = ta.getColor(0, Color.WHITE);
        ta.recycle();

        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        // Kept apart from paint because the animation ends with paint set transparent;
        // startRevealAnimation restores it from here.
        ringColor = color;
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;
        switch (mode) {
            case MeasureSpec.AT_MOST:
                // Example: a 138 px default under an AT_MOST of 80 px measures as 80.
                result = Math.min(heightPx, size);
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = heightPx;
                break;
        }
        // The resolved size is passed as exact, so super.onMeasure uses it for every mode.
        return MeasureSpec.makeMeasureSpec(result, MeasureSpec.EXACTLY);
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;
        switch (mode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(widthPx, size);
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = widthPx;
                break;
        }
        return MeasureSpec.makeMeasureSpec(result, MeasureSpec.EXACTLY);
    }

    public void startRevealAnimation() {
        paint.setColor(ringColor);
        // The value runs from maxRadius down to 0; before layout maxRadius is still 0, so nothing
        // visible changes.
        final ValueAnimator animator = ValueAnimator.ofFloat(maxRadius, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (float) animation.getAnimatedValue();

                // On the first update while the stroke is still above two thirds of the maximum,
                // the animation switches to a decelerating curve; the instanceof check keeps it
                // from being replaced again.
                if(radius > maxRadius * 2 / 3 && !(animator.getInterpolator() instanceof DecelerateInterpolator)) {
                    animation.setInterpolator(new DecelerateInterpolator(2f));
                }

                // At zero the paint becomes transparent, so no hairline ring is left over the
                // image.
                if(radius == 0) {
                    paint.setColor(Color.TRANSPARENT);
                }

                invalidate();
            }
        });

        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator(0.2f));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing goes into an offscreen layer over bounds, which is merged back by
        // restoreToCount.
        int count = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(bitmap, null, bounds, null);
        paint.setStrokeWidth(radius);
        // Example with width 100: radius 50 draws a circle of 25 with stroke 50, covering 0 to 50
        // from the centre; radius 20 covers 30 to 50, leaving the inner 30 visible.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - radius / 2, paint);
        canvas.restoreToCount(count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds = new RectF(0, 0, w, h);
        // A resize sets the ring back to fully covering.
        radius = w / 2;
        maxRadius = radius;
    }
}
