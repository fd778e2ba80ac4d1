/*
 * Draws a bitmap stretched to fill the view and paints a moving wave over it, coloured only where
 * the bitmap has pixels. The wave path encloses everything from a wavy line up to the top edge,
 * and drawing it with SRC_ATOP in an offscreen layer keeps the colour inside the bitmap's shape. A
 * repeating ValueAnimator shifts the wave sideways and moves its level from the bottom to the top
 * in each cycle. It runs while the view is visible and stops on detach or when drawn while not
 * visible.
 */
package com.miravik.zj24h.ui.widget.load;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.miravik.zj24h.R;

public class LoadWave extends View {

    private Paint paint;
    private Path wavePath;
    private int viewWidth;
    private int viewHeight;
    /**
     * Horizontal shift in pixels, always in [0, wavePeriod).
     */
    private int waveOffset;
    /**
     * Wave centre line, from viewHeight at the start of each cycle down to 0 at its end.
     */
    private int waveLevel;
    private int waveCount;
    private int saveLayerCount;

    private Bitmap sourceBitmap;

    private Matrix bitmapMatrix;
    private int waveColor;
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    private ValueAnimator waveAnimator;
    /**
     * Width in pixels of one full wave, also the animator's end value.
     */
    private int wavePeriod = 700;  //周期
    private int waveGap = 50;
    /**
     * Control points sit this far from the level, so each crest reaches half of it, 40 px above or
     * below.
     */
    private int waveAmplitude = 80;  //振幅
    /**
     * At 0.25 each control point lies at the middle of its half-wave, giving symmetric crests;
     * other values skew them.
     */
    private float curveRatio = 0.25f;  //实际弯处占整个间距的比例

    public LoadWave(Context context) {
        super(context);
        init(context, null);
    }

    public LoadWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoadWave(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public LoadWave(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadWave);
            // Index 1 of the styleable is the colour and index 0 the drawable.
            waveColor = typedArray.getColor(1, 0xFFFF0000);
            Drawable d = typedArray.getDrawable(0);
            // Other drawable types leave sourceBitmap null, and SRC_ATOP over an empty layer then
            // draws nothing.
            if (d instanceof BitmapDrawable) {
                sourceBitmap = ((BitmapDrawable) d).getBitmap();
            }
            typedArray.recycle();
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(waveColor);
        wavePath = new Path();
        paint.setXfermode(xfermode);
    }

    private void setLoadState(boolean enable) {
        if (enable && waveAnimator == null) {
            waveAnimator = ValueAnimator.ofInt(0, wavePeriod);
            waveAnimator.setDuration(2500);
            waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
            waveAnimator.setInterpolator(new LinearInterpolator());
            waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Multiplication happens before %, so the wave moves three periods per cycle;
                    // value 300 gives 900 % 700 = 200.
                    waveOffset = 3 * (int) animation.getAnimatedValue() % wavePeriod;
                    // For height 400, fraction 0.25 gives level 300.
                    waveLevel = Math.round(viewHeight * (1 - animation.getAnimatedFraction()));
                    postInvalidate();
                }
            });
        }
        if (waveAnimator != null) {
            if (enable) {
                // Cancel before start makes each enable restart the cycle from the bottom.
                waveAnimator.cancel();
                waveAnimator.start();
            } else {
                waveAnimator.cancel();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setLoadState(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getVisibility() != VISIBLE) {
            setLoadState(false);
            return;
        }

        wavePath.reset();
        // Starting one period left of the view keeps the left edge covered however far waveOffset
        // shifts the wave.
        float startX = -wavePeriod + waveOffset;
        float amplitude = waveAmplitude;
        wavePath.moveTo(startX, waveLevel);

        for (int i = 0; i < waveCount; i++) {
            int period = wavePeriod * i;
            wavePath.quadTo(-wavePeriod * (1 - curveRatio) + period + waveOffset, waveLevel + amplitude,
                    -wavePeriod / 2 + period + waveOffset, waveLevel);
            wavePath.quadTo(-wavePeriod * curveRatio + period + waveOffset, waveLevel - amplitude,
                    period + waveOffset, waveLevel);
        }
        // Closing along the top edge fills the area above the wave, so the coloured part shrinks
        // from full height to nothing as the level rises.
        wavePath.lineTo(viewWidth, 0);
        wavePath.lineTo(0, 0);
        wavePath.close();

        // The offscreen layer makes SRC_ATOP combine only with the bitmap, not with what lies
        // behind the view.
        saveLayerCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        //draw source
        if (sourceBitmap != null && bitmapMatrix != null) {
            canvas.drawBitmap(sourceBitmap, bitmapMatrix, null);
        }

        //draw wave path
        canvas.drawPath(wavePath, paint);

        canvas.restoreToCount(saveLayerCount);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only views inflated from XML start here; others start when setVisibility(VISIBLE) is
        // called.
        setLoadState(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without a bitmap this never runs, so waveCount stays 0 and no wave segments are drawn.
        if (changed && sourceBitmap != null) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            // Integer division truncates first. Width 500 gives round(0 + 1.5) = 2; width 1400
            // gives round(2 + 1.5) = 4.
            waveCount = (int) Math.round(viewWidth / wavePeriod + 1.5);

            //scale bitmap size to view size
            float scaleX = (float) viewWidth / sourceBitmap.getWidth();
            // Separate x and y scales stretch the bitmap to the exact view size, ignoring its
            // aspect ratio.
            float scaleY = (float) viewHeight / sourceBitmap.getHeight();
            if (bitmapMatrix == null) {
                bitmapMatrix = new Matrix();
            }
            bitmapMatrix.setScale(scaleX, scaleY);
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any change restarts or stops the animator, and becoming visible restarts the level from
        // the bottom.
        setLoadState(visibility == VISIBLE);
    }
}
