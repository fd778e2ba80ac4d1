/*
 * Draws a stroked circle indicator in one of two modes. In Loading mode it draws a spinning arc
 * that grows and shrinks. In Success mode it animates a circle being traced and then a check mark.
 * The public showLoading and showSuccess calls reset all drawing state and then pick the mode.
 * Loading keeps itself going by calling invalidate() from onDraw on every frame. Success is driven
 * by an AnimatorSet that updates two progress fractions, and onDraw reads them. onSizeChanged must
 * run before drawing, because it sets the size, radius and arc bounds that both modes use.
 */
package com.drabetro.qjwb.ui.widget.button;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * loading和打勾两种进度圆圈
 */
public class StateProgress extends View {
    public enum StateEnum {
        Loading,
        Success,
    }

    private int width, height;
    private int defaultWidth = dpToPx(50);
    private int defaultHeight = dpToPx(50);

    private Paint paint;
    private Path circlePath, checkPath, dstPath;
    private PathMeasure pathMeasure;

    private RectF arcBounds;

    private float strokeWidth = dpToPx(1);
    private int paintColor = Color.BLACK;
    /**
     * Success is the starting mode, and both progress fractions start at 0, so nothing is drawn
     * until showLoading or showSuccess is called.
     */
    private StateEnum state = StateEnum.Success;
    /**
     * -90 degrees is the top of the circle in Canvas angle terms, so the arc starts at twelve
     * o'clock.
     */
    private int startAngle = -90;
    private int initialAngle = startAngle;
    private int sweepAngle = 0;
    private int rotation = 0;
    private float radius;

    private float circleProgress = 0, checkProgress = 0;
    private AnimatorSet successAnimator;

    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public StateProgress(Context context) {
        super(context);
        initPaint();
    }

    public StateProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public StateProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Each frame first grows the arc 6 degrees while its start is pinned, until it reaches 300
     * degrees. It then moves the start forward 6 degrees a frame and shrinks the sweep until it is
     * no longer above 20. From -90, the sweep reaches 300 after 50 frames. The start then steps
     * -84, -78 and so on until it passes initialAngle + 300, which first happens at 216. There it
     * is wrapped with % 360 and becomes the new initialAngle, with the sweep set to 20, and the
     * cycle repeats. A further 4 degrees of whole-canvas rotation per frame adds the spin.
     */
    private void drawLoading(Canvas canvas) {
        if (startAngle == initialAngle)
            sweepAngle += 6;
        if (sweepAngle >= 300 || startAngle > initialAngle) {
            startAngle = startAngle + 6;
            if (sweepAngle > 20)
                sweepAngle = sweepAngle - 6;
        }
        if (startAngle > initialAngle + 300) {
            startAngle = startAngle % 360;
            initialAngle = startAngle;
            sweepAngle = 20;
        }
        rotation += 4;
        canvas.rotate(rotation, width / 2, height / 2);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        // Asking for another frame from inside onDraw keeps the loading animation running for as
        // long as the mode stays Loading.
        invalidate();
    }

    /**
     * The circle is cut to circleProgress of its length, so 0.5 draws half of it. The check is
     * drawn only once the circle is complete (circleProgress == 1). The check's points are in
     * twentieths of the width on both axes, so a width of 100 gives (30,50), (45,65) and (70,35).
     */
    private void drawSuccess(Canvas canvas) {
        circlePath.reset();
        circlePath.addCircle(width / 2, height / 2, radius, Path.Direction.CW);
        pathMeasure.setPath(circlePath, true);
        pathMeasure.getSegment(0, pathMeasure.getLength() * circleProgress, dstPath, true);
        canvas.drawPath(dstPath, paint);

        if (circleProgress == 1) {
            checkPath.moveTo(width * 1.f / 20 * 6, width * 1.f / 20 * 10);
            checkPath.lineTo(width * 1.f / 20 * 9, width * 1.f / 20 * 13);
            checkPath.lineTo(width * 1.f / 20 * 14, width * 1.f / 20 * 7);

            pathMeasure.nextContour();
            pathMeasure.setPath(checkPath, false);
            pathMeasure.getSegment(0, pathMeasure.getLength() * checkProgress, dstPath, true);
            canvas.drawPath(dstPath, paint);
        }
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(paintColor);
        paint.setDither(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        circlePath = new Path();
        checkPath = new Path();
        dstPath = new Path();
        pathMeasure = new PathMeasure();
    }

    /**
     * UNSPECIFIED becomes an exact default size, AT_MOST is capped at the default, and EXACTLY is
     * kept. For example, AT_MOST 30px against a 100px default (50dp at density 2) yields 30px.
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                size = defaultHeight;
                mode = MeasureSpec.EXACTLY;
                break;
            case MeasureSpec.AT_MOST:
                size = Math.min(defaultHeight, size);
                break;
            case MeasureSpec.EXACTLY:
                break;
            default:
                size = 0;
        }

        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                size = defaultWidth;
                mode = MeasureSpec.EXACTLY;
                break;
            case MeasureSpec.AT_MOST:
                size = Math.min(defaultWidth, size);
                break;
            case MeasureSpec.EXACTLY:
                break;
            default:
                size = 0;
        }

        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    /**
     * Cancels any running success animation first, so its update listeners stop writing the
     * progress fields after the reset.
     */
    private void resetState() {
        if (successAnimator != null) {
            successAnimator.cancel();
            successAnimator = null;
        }
        startAngle = -90;
        initialAngle = startAngle;
        sweepAngle = 0;
        rotation = 0;
        circleProgress = 0;
        checkProgress = 0;
        circlePath.reset();
        checkPath.reset();
        dstPath.reset();
    }

    public void showLoading() {
        resetState();
        state = StateEnum.Loading;
        invalidate();
    }

    /**
     * The circle animator plays first and the check animator plays after it finishes. setDuration
     * on the set applies 500ms to each child, so the whole animation takes about a second.
     */
    public void showSuccess() {
        resetState();
        state = StateEnum.Success;
        ValueAnimator circleValueAnimator = ValueAnimator.ofFloat(0, 1);
        circleValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        ValueAnimator checkValueAnimator = ValueAnimator.ofFloat(0, 1);
        checkValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                checkProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        final AnimatorSet mAnimationSet = new AnimatorSet();
        successAnimator = mAnimationSet;
        mAnimationSet.play(checkValueAnimator).after(circleValueAnimator);
        mAnimationSet.setDuration(500);
        mAnimationSet.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Shifting by the padding makes both modes draw in coordinates measured from the padded
        // origin.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (state == StateEnum.Loading)
            drawLoading(canvas);
        if (state == StateEnum.Success)
            drawSuccess(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);
        super.onMeasure(widthSize, heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Insetting by the stroke width keeps the stroke inside the view, e.g. w = 40 and a stroke
        // of 2 give radius 18 and arc bounds from 2 to 38.
        radius = w / 2f - strokeWidth;
        arcBounds = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
        this.paint.setColor(paintColor);
    }

    /**
     * Because the radius and arc bounds are computed in onSizeChanged, a new width only changes
     * those insets at the next size change.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.paint.setStrokeWidth(strokeWidth);
    }
}
