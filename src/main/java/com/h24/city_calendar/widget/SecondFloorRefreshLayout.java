/*
 * A container that places its content child under a header as tall as itself, and moves both by
 * one shared offset. The header's bottom edge follows the content's top, so the header slides into
 * view as offset grows. While dragging, touches set the offset directly. On release the layout
 * opens the floor, starts a refresh or snaps back. Every animation goes through animateTo, which
 * updates offset and requests a layout on each frame. The refreshing and secondFloorOpened flags
 * gate touch handling, so no drag starts while either is set.
 */
package com.h24.city_calendar.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.welveria.refresh.constant.RefreshConstants;

/**
 * Pull-to-refresh container of one content view whose header is a second floor as tall as the
 * layout. Letting go after a short pull refreshes ({@link RefreshLoadable#loadHomePageSilently()}),
 * after a pull past twice the refresh height it opens the floor over the content
 * ({@link RefreshLoadable#finishLoadMore()}); closing the floor calls
 * {@link RefreshLoadable#finishRefresh()}.
 */
public class SecondFloorRefreshLayout extends ViewGroup {

    /**
     * Public, but written only by this class. onLayout reads it to keep the floor fully open once
     * its animation has ended.
     */
    public boolean secondFloorOpened;

    private final SecondFloorRefreshHeader headerView;
    private final int touchSlop;
    private final int refreshHeight;
    private RefreshLoadable callback;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    /**
     * How far the content is pushed down, in px. The header spans offset - height to offset. 0
     * means closed, and getHeight() means the floor is open.
     */
    private int offset;
    private ValueAnimator animator;

    public SecondFloorRefreshLayout(Context context) {
        this(context, null);
    }

    public SecondFloorRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in px, for example 180 at density 3. The second-floor threshold is twice this.
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = new SecondFloorRefreshHeader(context);
        // The header is added in the constructor, so content() finds the content as the first
        // child that is not the header.
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSecondFloorEnable(boolean enable) {
        headerView.setSecondFloorEnable(enable);
    }

    public void setOnRefreshCallback(RefreshLoadable callback) {
        this.callback = callback;
    }

    public AbsHeaderView getHeaderView() {
        return headerView;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows the refreshing header; the caller starts the load itself.
     */
    public void autoRefresh() {
        // Ignored while already refreshing or while the floor is open, so an open floor is not
        // pulled back to refresh height.
        if (refreshing || secondFloorOpened) {
            return;
        }
        refreshing = true;
        headerView.onRefresh();
        animateTo(refreshHeight);
    }

    /**
     * Shows the finished state, then closes the header.
     */
    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        headerView.onFinish();
        // The close waits briefly so the finished state is seen. The check inside skips the close
        // if a new refresh started or the floor opened meanwhile.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !secondFloorOpened) {
                    animateTo(0);
                    headerView.onReset();
                }
            }
        }, RefreshConstants.shortDelay);
    }

    /**
     * Opens the second floor, or closes it when it is open (the floor's upward swipe and the day
     * card's back button come here).
     */
    public void openSecondFloor() {
        if (secondFloorOpened) {
            closeSecondFloor();
            return;
        }
        secondFloorOpened = true;
        // Clearing refreshing makes a later finishRefreshing return at once, so a load that ends
        // after this cannot close the open floor.
        refreshing = false;
        headerView.hideHeaderContent();
        headerView.setContainterAlpha(1f);
        // At full height the content is pushed entirely off the bottom and the whole header shows.
        animateTo(getHeight());
        if (callback != null) {
            callback.finishLoadMore();
        }
    }

    public void closeSecondFloor() {
        if (!secondFloorOpened) {
            return;
        }
        secondFloorOpened = false;
        animateTo(0);
        headerView.setContainterAlpha(0f);
        headerView.showHeaderContent();
        headerView.onReset();
        if (callback != null) {
            callback.finishRefresh();
        }
    }

    /**
     * Only this child and the header are measured and laid out; any further children are ignored.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    private int floorHeight() {
        return refreshHeight * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // While the floor is open and no animation runs, offset follows the current height, so
        // after a size change the floor still covers the whole view.
        if (secondFloorOpened && (animator == null || !animator.isRunning())) {
            offset = height;
        }
        View content = content();
        if (content != null) {
            content.layout(0, offset, width, offset + content.getMeasuredHeight());
        }
        // The header's bottom edge sits at offset, so at offset 0 it lies entirely above the
        // visible area.
        headerView.layout(0, offset - height, width, offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No interception while disabled, refreshing or with the floor open, so the content and
        // the floor get every touch.
        if (!isEnabled() || refreshing || secondFloorOpened) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                // When the content can't scroll further up, a downward pull belongs to this
                // layout.
                boolean atTop = content == null || !content.canScrollVertically(-1);
                if (!dragging && atTop && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    // downY restarts where the drag begins, so the slop distance is not counted
                    // into the pull.
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This handles events no child consumed, so a drag can also start here. Returning true for
        // ACTION_DOWN keeps the rest of the gesture coming to this view.
        if (!dragging) {
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !secondFloorOpened
                    && ev.getY() - downY > touchSlop) {
                dragging = true;
                downY = ev.getY();
            } else {
                return ev.getActionMasked() == MotionEvent.ACTION_DOWN && !refreshing && !secondFloorOpened;
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The finger distance is scaled by defaultRatio and floored at 0. For example,
                // with a ratio of 0.5, a 300 px move gives offset 150.
                int target = Math.max(0, Math.round((ev.getY() - downY) * RefreshConstants.defaultRatio));
                setOffset(target);
                headerView.onPull(Math.min(1f, target / (float) refreshHeight));
                // The larger floor threshold is checked first. With refreshHeight 180 and the
                // floor enabled, a pull of 360 or more shows the enter label, 180 to 359 shows
                // release, and less resets.
                if (headerView.isSecondFloorEnabled() && target >= floorHeight()) {
                    headerView.showEnterLabel();
                } else if (target >= refreshHeight) {
                    headerView.onRelease();
                } else {
                    headerView.onReset();
                }
                if (headerView.isSecondFloorEnabled()) {
                    // The header content fades in with the pull and reaches full alpha at
                    // floorHeight.
                    headerView.setContainterAlpha(Math.min(1f, target / (float) floorHeight()));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A cancel never opens or refreshes; it always takes the snap-back branch.
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && headerView.isSecondFloorEnabled() && offset >= floorHeight()) {
                    openSecondFloor();
                } else if (up && offset >= refreshHeight) {
                    headerView.setContainterAlpha(0f);
                    autoRefresh();
                    if (callback != null) {
                        callback.loadHomePageSilently();
                    }
                } else {
                    headerView.setContainterAlpha(0f);
                    headerView.onReset();
                    animateTo(0);
                }
                break;
        }
        return true;
    }

    private void setOffset(int value) {
        if (offset != value) {
            offset = value;
            // Layout positions come from offset, so each change requests a layout pass, and equal
            // values skip it.
            requestLayout();
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            // Cancelling first keeps two animators from writing offset at once. The new one starts
            // from the current offset, so redirecting mid-animation does not jump.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(RefreshConstants.animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
