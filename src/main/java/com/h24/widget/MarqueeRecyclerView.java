/*
 * Scrolls a RecyclerView sideways a few pixels per frame while looping is on and the view is
 * attached. A self-reposting runnable does the scrolling. The running flag and the posted callback
 * are started and stopped together. A finger on the list only pauses the movement; the ticks keep
 * coming.
 */
package com.h24.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 跑马灯列表：可循环时自动缓慢横向滚动，手指按下时暂停
 */
public class MarqueeRecyclerView extends RecyclerView {

    /**
     * About 60 ticks per second.
     */
    private static final long FRAME_DELAY = 16;

    /**
     * Pixels moved per tick, half the screen density rounded but at least 1: density 3 gives 2,
     * and density 0.75 gives 0, raised to 1.
     */
    private final int step;
    private boolean canLoop;
    private boolean touching;
    private boolean running;

    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            // A tick that was already queued when stop() ran ends here instead of queuing again.
            if (!running) {
                return;
            }
            if (!touching) {
                scrollBy(step, 0);
            }
            postDelayed(this, FRAME_DELAY);
        }
    };

    public MarqueeRecyclerView(Context context) {
        this(context, null);
    }

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        step = Math.max(1, Math.round(getResources().getDisplayMetrics().density / 2));
    }

    /**
     * Scrolling runs only while looping is on and the view is attached.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (canLoop && isAttachedToWindow()) {
            start();
        } else {
            stop();
        }
    }

    private void start() {
        // Without this guard a second start would queue a second runnable chain and double the
        // speed.
        if (!running) {
            running = true;
            postDelayed(scroller, FRAME_DELAY);
        }
    }

    private void stop() {
        running = false;
        removeCallbacks(scroller);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Watched in dispatchTouchEvent so the pause holds even when a child view handles the
        // touch.
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (canLoop) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are dropped on detach; onAttachedToWindow restarts them if looping is
        // still on.
        stop();
        super.onDetachedFromWindow();
    }
}
