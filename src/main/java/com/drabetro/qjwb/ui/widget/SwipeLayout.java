/*
 * A horizontally swiping row built on ViewDragHelper. Touch events go to the helper, which drags
 * the front child between left 0 (closed) and minus the widest menu width (open). Each position
 * change, and each settle that needs no movement, passes through updateStatus. updateStatus keeps
 * the status field and fires listener callbacks only when the status changes. onLayout places the
 * menus at the right edge and restores the open offset, and computeScroll keeps settle animations
 * running frame by frame.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose front (its last child) slides left to uncover the menu behind it (the other
 * children, laid out at the right edge). The listener hears when a row starts to open or close and
 * when it is fully open or closed.
 */
public class SwipeLayout extends FrameLayout {

    public enum Status {
        Open, Close, Swiping
    }

    public interface OnSwipeListener {
        void onClose(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onStartOpen(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    /**
     * Starts as Close, matching a front at left 0 after the first layout.
     */
    private Status status = Status.Close;
    private OnSwipeListener listener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper drives both finger drags and the open and close animations, through the
        // DragCallback below.
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Puts the row in the given state at once, without animation or callbacks.
     */
    public void setStatus(Status status) {
        // Only Open and Close move the front. For example, with range 200 and front left -50, Open
        // shifts it by -200 - (-50) = -150 to left -200. Swiping records the status and leaves the
        // front where it is.
        this.status = status;
        View front = getFront();
        if (front != null && status != Status.Swiping) {
            front.offsetLeftAndRight((status == Status.Open ? -getRange() : 0) - front.getLeft());
        }
    }

    public void open() {
        // Animates the front to minus the menu width. The listener hears onStartOpen when the
        // front first moves, then onOpen when it arrives.
        smoothTo(-getRange());
    }

    public void close() {
        smoothTo(0);
    }

    private void smoothTo(int left) {
        View front = getFront();
        if (front == null) return;
        // smoothSlideViewTo returns false when the front is already at the target. The status is
        // then recomputed at once, since no frames will call onViewPositionChanged.
        if (dragHelper.smoothSlideViewTo(front, left, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            updateStatus(front.getLeft());
        }
    }

    private View getFront() {
        // The row needs at least two children, a menu and the front. With fewer, no front exists,
        // and touch handling and sliding are off.
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * How far the front can slide: the widest of the menu views.
     */
    private int getRange() {
        // Uses measured widths, so before the first measure the range is 0. Example: menus 120 and
        // 200 wide give a range of 200.
        int range = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            range = Math.max(range, getChildAt(i).getMeasuredWidth());
        }
        return range;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super lays out every child as a FrameLayout would. The menus are then moved flush to the
        // right edge with their vertical placement kept. Example: width 1080 and a menu 200 wide
        // puts it at 880 to 1080.
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View menu = getChildAt(i);
            menu.layout(width - menu.getMeasuredWidth(), menu.getTop(), width, menu.getBottom());
        }
        View front = getFront();
        // super.onLayout resets the front to its normal position, so an open row gets its offset
        // applied again after each layout.
        if (front != null && status == Status.Open) {
            front.offsetLeftAndRight(-getRange());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper claim a gesture, such as a horizontal drag past touch slop, from the
        // children. A row without a front intercepts nothing.
        return getFront() != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getFront() == null) return super.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees the MOVE
        // and UP events it needs.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances a running settle by one step. While it continues, another frame is requested,
        // and each step moves the front and calls onViewPositionChanged.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Maps the front's left edge to a status and reports transitions. With range 200: left 0 gives
     * Close, -200 gives Open, -80 gives Swiping. Moving from Close to Swiping fires onStartOpen,
     * moving from Open to Swiping fires onStartClose, and reaching Close or Open fires onClose or
     * onOpen. A jump straight from Close to Open fires only onOpen.
     */
    private void updateStatus(int frontLeft) {
        Status last = status;
        if (frontLeft == 0) {
            status = Status.Close;
        } else if (frontLeft == -getRange()) {
            status = Status.Open;
        } else {
            status = Status.Swiping;
        }
        // Repeated positions within the same status, such as many Swiping frames, fire nothing.
        if (listener == null || last == status) return;
        if (status == Status.Close) {
            listener.onClose(this);
        } else if (status == Status.Open) {
            listener.onOpen(this);
        } else if (last == Status.Close) {
            listener.onStartOpen(this);
        } else {
            listener.onStartClose(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the front can be dragged; the menus behind it never move.
            return child == getFront();
        }

        /**
         * The row took the swipe: its parents (a list, a pager of lists) would otherwise take it
         * back as their own scroll once it runs past their slop.
         */
        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            // Asks the direct parent to stop intercepting for the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A nonzero range lets the helper treat horizontal movement as a drag. With range 0, a
            // row whose menus are not measured yet does not drag.
            return getRange();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the front between -range and 0. With range 200, a proposed -250 becomes -200
            // and a proposed 30 becomes 0.
            return Math.max(-getRange(), Math.min(0, left));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            updateStatus(left);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Any leftward fling opens and any rightward fling closes. Without velocity, the
            // position decides: with range 200, a left of -120 is past -100 and opens, while -60
            // closes. Integer division rounds the half toward zero, so range 201 gives -100.
            boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -getRange() / 2);
            // settleCapturedViewAt returns true while movement remains; computeScroll then carries
            // the animation forward.
            if (dragHelper.settleCapturedViewAt(open ? -getRange() : 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        }
    }
}
