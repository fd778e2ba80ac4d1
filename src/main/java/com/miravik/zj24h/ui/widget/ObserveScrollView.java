/*
 * ScrollView that halts scrolling when the bottom of the visible area reaches pausePoint in
 * content coordinates. It reports that moment once through ScrollListener. onLayout,
 * onLayoutChange and onScrollChanged keep three rectangles current: the viewport, the content
 * child and the visible part of the content. onOverScrolled uses these to clamp scrollY and abort
 * a running fling through ScrollView's private scroller. onTouchEvent turns the stop off after a
 * finger drag crosses the point. setNotRollOver caps scrollY outright. setPausePoint should be
 * called before scrolling, since pausePoint starts at 0.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;
import android.widget.ScrollView;

import java.lang.reflect.Field;

/**
 * <p>文件描述：滑动到停顿点时停止惯性滚动并回调的 ScrollView<p>
 */
public class ObserveScrollView extends ScrollView implements View.OnLayoutChangeListener {

    private final Rect viewportRect = new Rect();
    private final Rect childRect = new Rect();
    private final Rect scrollRect = new Rect();
    private ViewGroup contentView;
    private ScrollListener scrollListener;
    /**
     * Set during a drag once the visible bottom passes pausePoint; the next ACTION_UP then
     * disables pausing.
     */
    private boolean touchedPausePoint; //滑动到停顿位置
    private boolean rollOverDisabled = false;
    private int pausePoint;
    /**
     * MAX_VALUE means no cap on scrollY.
     */
    private int notRollOverPoint = Integer.MAX_VALUE;
    private boolean reachedPausePoint;
    private OverScroller scroller;

    public ObserveScrollView(Context context) {
        this(context, null);
    }

    public ObserveScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObserveScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller(context);
    }

    private void initScroller(Context context) {
        try {
            // Reads ScrollView's private mScroller so a fling can be stopped; if the lookup fails,
            // scroller stays null and the view still clamps but cannot abort the fling.
            Field scrollerField = getClass().getSuperclass().getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = ((OverScroller) scrollerField.get(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the scroll cap, turns off pausing and suppresses the pause-point callback, so the
     * view then scrolls freely.
     */
    public void reset() {
        notRollOverPoint = Integer.MAX_VALUE;
        rollOverDisabled = true;
        reachedPausePoint = true;
    }

    public int getWindowHigh() {
        return viewportRect.bottom - viewportRect.top;
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            // The first child must be a ViewGroup or this cast throws; its bounds are tracked
            // through onLayoutChange.
            contentView = (ViewGroup) getChildAt(0);
            contentView.addOnLayoutChangeListener(this);
        }
        super.onFinishInflate();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        viewportRect.set(l, t, r, b);
        // Keeps the current scroll offset in left/top and only resizes scrollRect to the new
        // viewport size.
        scrollRect.set(scrollRect.left, scrollRect.top, scrollRect.left + r - l, scrollRect.top + b - t);
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (contentView == v) {
            childRect.set(left, top, right, bottom);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Any scrollY past the cap is replaced by the cap, and the pause logic is skipped for that
        // call.
        if (scrollY > notRollOverPoint) {
            super.onOverScrolled(scrollX, notRollOverPoint, clampedX, clampedY);
            return;
        }
        // Viewport height 800 and pausePoint 2000: any scrollY of 1200 or more is clamped to 1200.
        // With pausePoint 500, less than the height, the target is negative and becomes 0.
        if (!rollOverDisabled && (viewportRect.bottom - viewportRect.top + scrollY) >= pausePoint) {
            //滑动到暂停点
            scrollY = pausePoint - (viewportRect.bottom - viewportRect.top);
            if (scrollY < 0) scrollY = 0;
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
            // Aborting only while the scroller runs stops a fling, and it also disables later
            // pausing so the next scroll can pass.
            if (scroller != null && !scroller.isFinished()) {
                rollOverDisabled = true;
                scroller.abortAnimation();
            }
        } else {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }

        // The second case covers a pause point within the first screen, where scrollY was clamped
        // to 0. No shown code sets reachedPausePoint back to false, so the callback fires at most
        // once.
        if (scrollY == pausePoint - (viewportRect.bottom - viewportRect.top)
                ||
                (scrollY == 0 && pausePoint < viewportRect.bottom - viewportRect.top)) {
            //若已经到达停顿点
            if (scrollListener != null && !reachedPausePoint) {
                reachedPausePoint = true;
                scrollListener.onReachPausePoint();
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // scrollRect becomes the visible region in content coordinates; its bottom is what the
        // touch check compares with pausePoint.
        scrollRect.set(l, t, viewportRect.right + l - viewportRect.left, viewportRect.bottom + t - viewportRect.top);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once pausing is disabled, touch events pass through untracked.
        if (!rollOverDisabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (touchedPausePoint) {    //若触摸滑动到停顿位置
                        rollOverDisabled = true;    //不再在停顿点停止
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (scrollRect.bottom >= pausePoint) {
                        //滑动到停顿点
                        touchedPausePoint = true;
                    }
            }
        }
        return super.onTouchEvent(ev);
    }


    /**
     * The value is compared directly with scrollY, so it is a maximum scroll offset rather than a
     * content position.
     */
    public void setNotRollOver(int bottom) {
        notRollOverPoint = bottom;
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setPausePoint(int pausePoint) {
        this.pausePoint = pausePoint;
    }

    public interface ScrollListener {
        void onScrollChanged(int scrollX, int scrollY, int oldl, int oldt);

        void onReachPausePoint();
    }

}
