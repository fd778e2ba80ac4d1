/*
 * Lays out the content with its top at offset and the header directly above it, so raising offset
 * slides both down together. Both onInterceptTouchEvent and onTouchEvent feed trackStart, which
 * begins a drag after a downward move past the touch slop while the content cannot scroll further
 * up. During a drag each move sets offset from the finger distance times defaultRatio, reports
 * progress to the header and tells it onRelease or onReset as the refresh height is crossed.
 * Releasing at or past that height calls autoRefresh; otherwise animateTo closes the header. The
 * fields refreshing, dragging, released and offset are shared by the touch code, the public calls
 * and the animator.
 */
package com.welveria.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.welveria.refresh.callback.OnRefreshCallback;
import com.welveria.refresh.constant.RefreshConstants;
import com.welveria.refresh.header.HeaderView;
import com.welveria.refresh.util.RefreshUtils;

/**
 * Pull-to-refresh container for one content view. Pulling the content down while it is at its top
 * shows the header above it; letting go past the header's height starts a refresh and calls the
 * {@link OnRefreshCallback}. {@link #stopRefresh()} shows the finished state and closes the header.
 */
public class RefreshLayout extends ViewGroup {

    private HeaderView headerView;
    private OnRefreshCallback callback;
    /**
     * True from startRefresh until stopRefresh; while set, touches are not intercepted and no drag
     * can start.
     */
    private boolean refreshing;
    private boolean refreshEnable = true;
    /**
     * Set once trackStart sees a qualifying downward move, and cleared on up or cancel.
     */
    private boolean dragging;
    /**
     * Whether the header was told onRelease in the current drag, so onRelease and onReset each
     * fire once per crossing of the refresh height.
     */
    private boolean released;
    /**
     * At the start of a drag it is moved to the point where offset would be zero, so later moves
     * map straight to an offset.
     */
    private float downY;
    /**
     * Pixels the content is pushed down; the header's bottom edge sits here, and 0 means the
     * header is fully hidden above.
     */
    private int offset;
    private final int touchSlop;
    /**
     * At most one runs; each animateTo and each drag start cancels the previous one.
     */
    private ValueAnimator animator;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(HeaderView header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            // Full width and wrapped height; content() skips the header by identity, so its index
            // does not decide which child is the content.
            addView(header, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public HeaderView getHeaderView() {
        return headerView;
    }

    public void setOnRefreshCallback(OnRefreshCallback callback) {
        this.callback = callback;
    }

    /**
     * With false, pulling no longer opens the header.
     */
    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows the refreshing header without calling the callback.
     */
    public void startRefresh() {
        // A second call while refreshing does nothing, so the header is not told onRefresh twice.
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.onRefresh();
        }
        // Opens to the header's height and keeps it open; no onReset at the end, since the refresh
        // is still running.
        animateTo(refreshHeight(), false);
    }

    /**
     * Shows the refreshing header and calls the callback.
     */
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        // The callback is called after the opening animation has started, not after it ends.
        startRefresh();
        if (callback != null) {
            callback.onRefresh();
        }
    }

    /**
     * Shows the finished state, then closes the header.
     */
    public void stopRefresh() {
        // Nothing to do when no refresh is running and the header is already closed.
        if (!refreshing && offset == 0) {
            return;
        }
        refreshing = false;
        if (headerView != null) {
            headerView.onFinish();
        }
        // Waits shortDelay so the finished state is visible; the check inside skips closing if a
        // new refresh or drag began meanwhile.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !dragging) {
                    animateTo(0, true);
                }
            }
        }, RefreshConstants.shortDelay);
    }

    // ---- layout

    private View content() {
        // The first child that is not the header; any further children are never measured or laid
        // out.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    private int refreshHeight() {
        // The header's measured height when positive; with no header or before measuring,
        // RefreshUtils.orDefaultHeight gets -1 instead.
        int height = headerView != null ? headerView.getMeasuredHeight() : -1;
        return RefreshUtils.orDefaultHeight(height > 0 ? height : -1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        int contentHeight = 0;
        if (content != null) {
            // The content is measured with the parent's own specs, so its margins are not taken
            // into account.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentHeight = content.getMeasuredHeight();
        }
        if (headerView != null) {
            // Exactly the layout's width and an unspecified height, so the header takes its
            // natural height.
            headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        // Unless the height is exact, the layout wraps the content alone; the header adds no
        // height because it sits above the top.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        View content = content();
        if (content != null) {
            // With offset 120 the content's top is at 120, and its bottom extends 120 px past the
            // layout's own bottom.
            content.layout(0, offset, width, offset + content.getMeasuredHeight());
        }
        if (headerView != null) {
            int headerHeight = headerView.getMeasuredHeight();
            // The header's bottom is at offset, so at offset 0 it lies entirely above the layout's
            // top.
            headerView.layout(0, offset - headerHeight, width, offset);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children from XML get MarginLayoutParams, though onLayout places them without using
        // their margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Any other params are replaced through generateLayoutParams(LayoutParams) when a child is
        // added.
        return p instanceof MarginLayoutParams;
    }

    // ---- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, refreshing or without a header, every touch goes to the children
        // untouched.
        if (!isEnabled() || !refreshEnable || refreshing || headerView == null) {
            return false;
        }
        trackStart(ev);
        // Once a drag has started, returning true takes the rest of the gesture away from the
        // child.
        return dragging;
    }

    /**
     * Starts dragging once the finger has moved down past the touch slop with the content at its
     * top.
     */
    private void trackStart(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                // canScrollVertically(-1) false means the content cannot scroll further up; no
                // content counts as being at the top.
                boolean atTop = content == null || !content.canScrollVertically(-1);
                // Only a downward move counts: an upward one gives a negative difference and never
                // starts a drag.
                if (!dragging && atTop && ev.getY() - downY > touchSlop) {
                    // Stops any opening or closing animation so it does not fight the finger.
                    if (animator != null) {
                        animator.cancel();
                    }
                    dragging = true;
                    released = false;
                    // Rebased so the first drag move continues from the current offset instead of
                    // jumping by the slop; at offset 0 downY becomes the current y.
                    downY = ev.getY() - offset / RefreshConstants.defaultRatio;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Before a drag starts, events still pass through trackStart, and returning true keeps the
        // gesture coming here so a later move can start one.
        if (!dragging) {
            // No child took the gesture, so it comes here from the start.
            if (!isEnabled() || !refreshEnable || refreshing || headerView == null) {
                return false;
            }
            trackStart(ev);
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The finger distance times defaultRatio, passed through RefreshUtils.nonNegative
                // before becoming the offset.
                int target = RefreshUtils.nonNegative(Math.round((ev.getY() - downY) * RefreshConstants.defaultRatio));
                setOffset(target);
                int refreshHeight = refreshHeight();
                // Progress is capped at 1; e.g. target 60 with a refresh height of 120 reports
                // 0.5, and 180 reports 1.
                headerView.onPull(Math.min(1f, target / (float) refreshHeight));
                if (target >= refreshHeight && !released) {
                    released = true;
                    headerView.onRelease();
                } else if (target < refreshHeight && released) {
                    released = false;
                    headerView.onReset();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only a real ACTION_UP at or past the threshold refreshes; ACTION_CANCEL always
                // closes the header.
                if (offset >= refreshHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    autoRefresh();
                } else {
                    // Closes, and onReset runs at the end unless a refresh started meanwhile.
                    animateTo(0, true);
                }
                break;
        }
        return true;
    }

    private void setOffset(int value) {
        // Layout is requested only when the value actually changes, so animation frames with the
        // same value cost nothing.
        if (offset != value) {
            offset = value;
            requestLayout();
        }
    }

    private void animateTo(int target, final boolean resetAtEnd) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, e.g. a release at 200 with a 120 refresh height animates
        // down to 120.
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(RefreshConstants.animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        if (resetAtEnd) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Skipped if a refresh started while the header was closing, so its refreshing
                    // state is not overwritten.
                    if (!refreshing && headerView != null) {
                        headerView.onReset();
                    }
                }
            });
        }
        animator.start();
    }
}
