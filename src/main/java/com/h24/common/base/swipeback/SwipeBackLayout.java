/*
 * Hosts an activity's content view and lets a ViewDragHelper drag it sideways from a tracked
 * screen edge. attachToActivity moves the decor view's first child in here. Touch events then go
 * to the helper, whose DragCallback clamps the drag to one side and records contentLeft for
 * onLayout and the fraction out for the scrim drawn in drawChild. On release the content settles
 * back to 0 or fully out, and reaching 100% finishes the activity with no transition. Listeners
 * hear edge touches, state and position changes, and one threshold crossing per gesture;
 * computeScroll keeps settling animations running.
 */
package com.h24.common.base.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑返回布局：把 Activity 的内容放进来，从边缘拖动内容，拖过阈值松手即关闭 Activity
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;

    public static final int STATE_IDLE = ViewDragHelper.STATE_IDLE;
    public static final int STATE_DRAGGING = ViewDragHelper.STATE_DRAGGING;
    public static final int STATE_SETTLING = ViewDragHelper.STATE_SETTLING;

    /**
     * Fraction of the width past which a release with no horizontal velocity closes the page; e.g.
     * 0.3 of a 1080 px wide content is 324 px.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    /**
     * Black at alpha 0x99 (153); drawChild scales only the alpha part by scrimOpacity and keeps
     * the RGB part.
     */
    private static final int DEFAULT_SCRIM_COLOR = 0x99000000;

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private Activity activity;
    private View contentView;
    private boolean enableGesture = true;
    /**
     * Side the current drag started from; set in tryCaptureView and read by the clamping, the
     * release decision and scrollToFinishActivity.
     */
    private int trackingEdge = EDGE_LEFT;
    /**
     * Current left offset of the content, kept so that a layout pass during a drag puts the view
     * where the drag left it instead of back at 0.
     */
    private int contentLeft;
    private float scrollPercent;
    private float scrimOpacity;
    /**
     * Makes onScrollOverThreshold fire at most once per gesture; cleared on a new edge touch and
     * set again once the threshold is reported or scrollToFinishActivity runs.
     */
    private boolean overThreshold;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Minimum fling velocity of 400 dp per second, converted to pixels; e.g. density 3 gives
        // 1200 px per second.
        dragHelper.setMinVelocity(getResources().getDisplayMetrics().density * 400);
        // Only the left edge is tracked until setEdgeTrackingEnabled is called with other flags.
        setEdgeTrackingEnabled(EDGE_LEFT);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * @param edgeFlags {@link #EDGE_LEFT}, {@link #EDGE_RIGHT} or both
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Moves the activity's content into this layout and puts the layout in the content's place.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        // The window itself is made transparent, so the content takes over its background.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        // 0 when the theme gives windowBackground no resource; the content's own background is
        // then left as it is.
        int background = a.getResourceId(0, 0);
        a.recycle();
        if (decorChild.getBackground() == null && background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // Removed from the decor first, since a view that still has a parent can't be added to
        // another one.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        // The layout takes the content's place as a child of the decor view.
        decor.addView(this);
    }

    /**
     * Slides the content out to the side it is tracked from; the activity finishes once it is out.
     */
    public void scrollToFinishActivity() {
        if (contentView == null) {
            return;
        }
        int width = contentView.getWidth();
        // A right-edge drag leaves to the left, any other to the right; e.g. width 1080 gives
        // -1080 or 1080.
        int left = (trackingEdge & EDGE_RIGHT) != 0 ? -width : width;
        // Counts as past the threshold; the finish itself happens in onViewPositionChanged once
        // the slide reaches 100%.
        overThreshold = true;
        dragHelper.smoothSlideViewTo(contentView, left, 0);
        // Starts the draw cycle in which computeScroll steps the slide frame by frame.
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Consumes every event while enabled, so the helper sees the rest of the gesture once it
        // has intercepted.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (contentView != null) {
            // Only the content is positioned here, at contentLeft with its measured size; other
            // children get no layout while contentView is set.
            contentView.layout(contentLeft, 0, contentLeft + contentView.getMeasuredWidth(),
                    contentView.getMeasuredHeight());
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // Drawn only while dragging or settling and while the content is not fully out, since
        // opacity is 1 minus the fraction out.
        if (child == contentView && scrimOpacity > 0 && dragHelper.getViewDragState() != STATE_IDLE) {
            // Dims what shows beside the content, the page underneath.
            int alpha = (int) (((DEFAULT_SCRIM_COLOR & 0xff000000) >>> 24) * scrimOpacity);
            int color = alpha << 24 | (DEFAULT_SCRIM_COLOR & 0xffffff);
            canvas.save();
            // Content moved right leaves the uncovered area on its left; moved left, the area is
            // on its right.
            if (child.getLeft() > 0) {
                canvas.clipRect(0, 0, child.getLeft(), getHeight());
            } else {
                canvas.clipRect(child.getRight(), 0, getWidth(), getHeight());
            }
            canvas.drawColor(color);
            canvas.restore();
        }
        return result;
    }

    @Override
    public void computeScroll() {
        // While the helper is still settling, another frame is requested; this drives
        // smoothSlideViewTo and settleCapturedViewAt.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        /**
         * True from the first edge capture of a gesture until the helper goes idle, so onEdgeTouch
         * fires once per gesture.
         */
        private boolean edgeTouched;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            boolean left = dragHelper.isEdgeTouched(EDGE_LEFT, pointerId);
            boolean right = dragHelper.isEdgeTouched(EDGE_RIGHT, pointerId);
            if (left || right) {
                // When both edges report a touch the left edge wins.
                trackingEdge = left ? EDGE_LEFT : EDGE_RIGHT;
                if (!edgeTouched) {
                    edgeTouched = true;
                    overThreshold = false;
                    // Iterating a copy lets a listener add or remove listeners while being
                    // notified.
                    for (SwipeListener listener : new ArrayList<>(listeners)) {
                        listener.onEdgeTouch(trackingEdge);
                    }
                }
            }
            // Only the content, and only when touched at an edge, can be captured; touches
            // elsewhere start no drag.
            return child == contentView && (left || right);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return child.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Left-edge drags stay within 0 to width, e.g. width 1080 and left -20 give 0;
            // right-edge drags stay within -width to 0.
            if ((trackingEdge & EDGE_LEFT) != 0) {
                return Math.min(child.getWidth(), Math.max(left, 0));
            }
            return Math.min(0, Math.max(left, -child.getWidth()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Vertical position is pinned at 0, so the content only moves sideways.
            return 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            // E.g. left 540 of width 1080 gives 0.5 out and a scrim opacity of 0.5; a right-edge
            // drag at -540 gives the same.
            scrollPercent = Math.abs((float) left / contentView.getWidth());
            scrimOpacity = 1 - scrollPercent;
            invalidate();
            // Only a user drag reports the threshold, not a settle, and only once until the next
            // edge touch.
            if (scrollPercent >= SCROLL_THRESHOLD && !overThreshold
                    && dragHelper.getViewDragState() == STATE_DRAGGING) {
                overThreshold = true;
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onScrollOverThreshold();
                }
            }
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onScrollStateChange(dragHelper.getViewDragState(), scrollPercent);
            }
            // Fully out finishes with no transition animation; the isFinishing check keeps later
            // position updates from finishing again.
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            int left = 0;
            if ((trackingEdge & EDGE_LEFT) != 0) {
                // A rightward fling closes, a leftward fling returns to 0, and with no velocity
                // the threshold decides; e.g. released at 0.35 with xvel 0 settles at width.
                if (xvel > 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD)) {
                    left = width;
                }
            } else if (xvel < 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD)) {
                left = -width;
            }
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Idle ends the gesture, so the next edge capture counts as a new touch.
            if (state == STATE_IDLE) {
                edgeTouched = false;
            }
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }

    /**
     * Callbacks may come many times per gesture: onScrollStateChange fires on every position
     * change as well as on each state change.
     */
    public interface SwipeListener {
        /**
         * @param state         {@link #STATE_IDLE}, {@link #STATE_DRAGGING} or {@link #STATE_SETTLING}
         * @param scrollPercent how far the content has moved out, 0 to 1
         */
        void onScrollStateChange(int state, float scrollPercent);

        /**
         * @param state the edge that was touched, {@link #EDGE_LEFT} or {@link #EDGE_RIGHT}
         */
        void onEdgeTouch(int state);

        /**
         * The content passed the distance at which letting go closes the page.
         */
        void onScrollOverThreshold();
    }
}
