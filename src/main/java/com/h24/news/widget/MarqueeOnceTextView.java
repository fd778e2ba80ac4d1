/*
 * A text view that scrolls overlong single-line text to the left once and then holds it at the
 * end. onLayout measures the text against the view width and resets the scroll. onDraw advances
 * the offset by speed pixels per frame, draws the text itself and invalidates to request the next
 * frame. stopMarquee and startMarquee switch between that custom drawing and normal TextView
 * drawing, and getScrollDuration estimates how long the scroll takes from the display refresh
 * rate.
 */
package com.h24.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.drabetro.qjwb.R;
import com.h24.common.base.BaseActivity;

/**
 * 跑马灯
 *
 */
public class MarqueeOnceTextView extends AppCompatTextView {

    /**
     * Pixels moved per drawn frame when no attribute sets the speed.
     */
    private static final float DEFAULT_SPEED = 1.5f;
    private String text;
    private int textWidth;
    private int viewWidth;
    private float offsetX;
    private float speed;

    private float baseY;

    private Handler handler;
    /**
     * 文本的画笔
     */
    private TextPaint textPaint;

    private boolean stopped;

    /**
     * 用于计算文本基线
     */
    private Paint.FontMetricsInt fontMetrics;

    private boolean needsScroll;


    public MarqueeOnceTextView(@NonNull Context context) {
        super(context);
        initAttributes(null);
    }

    public MarqueeOnceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public MarqueeOnceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Moves left by speed until the text's right edge reaches the view's right edge, then holds;
     * e.g. 500 px of text in a 300 px view at speed 1.5 stops after 134 steps at offset −201.
     */
    private void scrollStep() {
        if (offsetX > 0 || Math.abs(offsetX) > textWidth - viewWidth) {
            return;
        }
        offsetX -= speed;
    }

    private void initAttributes(@Nullable AttributeSet attrs) {
        textPaint = getPaint();
        handler = new Handler(Looper.getMainLooper());
        fontMetrics = new Paint.FontMetricsInt();

        if (null != attrs) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
            // Speed can be set from XML; a view built in code always uses DEFAULT_SPEED.
            speed = attributes.getFloat(2, DEFAULT_SPEED);

            attributes.recycle();
        }else {
            speed = DEFAULT_SPEED;
        }

    }

    /**
     * 计算滚动时间
     */
    public int getScrollDuration(String text) {
        boolean overflow = isOverflow(text);
        int scrollTime = 0;
        if (overflow) {
            // The pixels by which the text exceeds the view width, divided by pixels per
            // millisecond (speed per frame × frames per second ÷ 1000). E.g. 200 px at speed 1.5
            // and 60 fps gives 200 / 0.09 ≈ 2222.2, plus 0.5, rounded to 2223 ms; text that fits
            // returns 0.
            int overflowLength = (int) textPaint.measureText(text) - getWidth();
            Context mContext = getContext();
            if (mContext instanceof  BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) mContext;
                Display defaultDisplay = baseActivity.getWindowManager().getDefaultDisplay();
                //获取手机刷新率
                float fps = defaultDisplay.getRefreshRate();
                //按照每秒刷新的像素点进行时间计算
                scrollTime = Math.round(overflowLength / (speed * fps / 1000) + 0.5f);
            }else {
                // Other contexts skip the refresh-rate lookup and get a fixed 3000 ms.
                scrollTime = 3000;
            }

        }

        return scrollTime;
    }

    public boolean isOverflow (String text) {
        // Compares against the current width, so before layout, when the width is 0, any text with
        // a positive measured width counts as overflowing.
        return (int) textPaint.measureText(text)  > getWidth();
    }


    /**
     * 停止滚动
     */
    public void stopMarquee() {
        stopped = true;
        invalidate();
    }

    public void startMarquee() {
        stopped = false;
        // requestLayout makes onLayout run again, which re-measures and resets the offset to 0, so
        // the scroll restarts from the beginning.
        requestLayout();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (stopped) {
            super.onDraw(canvas);
        } else if (needsScroll) {
            scrollStep();
            // Draws at offsetX on a single baseline, bypassing the TextView layout; invalidate
            // keeps requesting frames even after scrollStep has stopped moving the text.
            canvas.drawText(text, offsetX, baseY, textPaint);
            invalidate();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass, so any change of text or size re-decides whether to scroll.
        text = getText().toString();
        textWidth = (int) textPaint.measureText(text);
        viewWidth = this.getWidth();
        handler.removeCallbacksAndMessages(null);

        needsScroll = textWidth > viewWidth;
        // 计算文本基线
        textPaint.getFontMetricsInt(fontMetrics);
        // The baseline sits the font's top extent below the top padding, which places the glyphs
        // just inside the padding.
        baseY = Math.abs(fontMetrics.top) + getPaddingTop();
        if (needsScroll) {
            offsetX = 0f;
            invalidate();

        }
    }

    public void setNowTextColor(int color) {
        // onDraw draws with textPaint directly, so the colour is set on the paint as well as
        // through setTextColor.
        if (textPaint != null) textPaint.setColor(color);
        this.setTextColor(color);

    }
}
