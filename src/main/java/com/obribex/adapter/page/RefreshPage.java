/*
 * Shows a pull-to-refresh header as a list item whose own height changes while the user drags.
 * Once the header's container is attached under a RecyclerView, this class registers on that list
 * as a touch listener. It intercepts a downward drag that starts while the header sits at the top
 * of the list. The finger distance, halved, becomes the container's height. On release the header
 * either starts a refresh and calls the listener, or animates closed. The touch methods,
 * setRefreshing and animateTo share the flags, downY and the animator, and all of them need
 * getItemView to have built the view first.
 */
package com.obribex.adapter.page;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welveria.refresh.header.DefaultRefreshHeader;
import com.welveria.refresh.header.HeaderView;

/**
 * Pull-to-refresh as the first header of a list: pulling the list down at its top opens the
 * header, releasing past its height starts a refresh through
 * {@link OnRefreshListener#onRefresh()}, and {@link #setRefreshing(boolean)} with false closes it
 * again.
 */
public class RefreshPage extends PageItem implements RecyclerView.OnItemTouchListener, View.OnAttachStateChangeListener {

    /**
     * Called when the user starts a refresh.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * The header grows by half the finger distance, so a 100 px pull opens it by 50 px.
     */
    private static final float DRAG_RATE = 0.5f;

    private final OnRefreshListener listener;
    private HeaderView header;
    private RecyclerView recycler;
    /**
     * Both the height past which a release refreshes and the height the header holds while
     * refreshing: 60 dp, so 180 px at density 3.
     */
    private int refreshHeight;
    /**
     * Smallest downward move before a drag is taken over from the list.
     */
    private int touchSlop;
    private boolean refreshing;
    private boolean refreshEnabled = true;
    private boolean dragging;
    private float downY;
    private ValueAnimator animator;

    public RefreshPage(OnRefreshListener listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        // The container is built once and then reused for every later bind.
        if (itemView == null) {
            FrameLayout container = new FrameLayout(parent.getContext());
            // The container starts at height 0, so the header is closed until setHeight grows it.
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            header = createHeader(container);
            // Pinned to the bottom, so a growing container reveals the header from its lower edge
            // first.
            container.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
            float density = parent.getResources().getDisplayMetrics().density;
            refreshHeight = Math.round(60 * density);
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
            // The RecyclerView is only known once the container is attached, so the touch listener
            // is registered in onViewAttachedToWindow.
            container.addOnAttachStateChangeListener(this);
            itemView = container;
            onViewCreated(container);
            // If setRefreshing(true) came before the view existed, it only stored the flag, so the
            // open state is applied here without animation.
            if (refreshing) {
                setHeight(refreshHeight);
                header.onRefresh();
            }
        }
        return itemView;
    }

    /**
     * The header shown while pulling; subclasses may give their own.
     */
    protected HeaderView createHeader(ViewGroup container) {
        return new DefaultRefreshHeader(container.getContext());
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows or hides the refreshing header. It calls no listener.
     */
    public void setRefreshing(boolean refreshing) {
        // A repeated value returns at once and restarts no animation.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        // Before getItemView has run, only the flag is kept; getItemView applies it later.
        if (header == null) {
            return;
        }
        if (refreshing) {
            header.onRefresh();
            animateTo(refreshHeight);
            if (recycler != null) {
                // Scrolls back so the opened header is visible.
                recycler.scrollToPosition(0);
            }
        } else {
            header.onFinish();
            animateTo(0);
        }
    }

    /**
     * With false, pulling the list no longer opens the header.
     */
    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The listener is moved only when the parent is a different RecyclerView, so the same list
        // never gets it twice and an old list stops sending events.
        if (v.getParent() instanceof RecyclerView && recycler != v.getParent()) {
            if (recycler != null) {
                recycler.removeOnItemTouchListener(this);
            }
            recycler = (RecyclerView) v.getParent();
            recycler.addOnItemTouchListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // While refreshing or disabled, nothing is intercepted and the list scrolls normally.
        if (!refreshEnabled || refreshing) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward pull with the list at its very top opens the header.
                // The header is the first item: the list is at its top while it sits at the top.
                boolean atTop = itemView.getParent() == rv && itemView.getTop() >= rv.getPaddingTop();
                // A drag begins once the finger has moved down more than the slop with the header
                // at the top; upward or sideways moves never start one.
                if (!dragging && e.getY() - downY > touchSlop && atTop) {
                    if (animator != null) {
                        // A running open or close animation is stopped so it does not fight the
                        // finger.
                        animator.cancel();
                    }
                    dragging = true;
                    // Shifts downY so the current height maps to the current finger position. For
                    // example, with height 40 and y 300, downY becomes 220, and (300 - 220) * 0.5
                    // gives 40 again, so there is no jump.
                    downY = e.getY() - itemView.getLayoutParams().height / DRAG_RATE;
                }
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent.
        return dragging;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving above the shifted start point clamps the height at 0 rather than going
                // negative.
                int height = Math.max(0, Math.round((e.getY() - downY) * DRAG_RATE));
                setHeight(height);
                // Pull progress is from 0 to 1. For example, 90 of 180 px gives 0.5, and anything
                // past the threshold stays at 1.
                header.onPull(Math.min(1f, height / (float) refreshHeight));
                // Called on every move at or past the threshold, not once.
                if (height >= refreshHeight) {
                    header.onRelease();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only an UP past the threshold refreshes; a CANCEL always closes.
                if (itemView.getLayoutParams().height >= refreshHeight && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    // The flag is set directly rather than through setRefreshing, because this
                    // path must call the listener and setRefreshing calls none.
                    refreshing = true;
                    header.onRefresh();
                    animateTo(refreshHeight);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    animateTo(0);
                }
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Animates the container from its current layout height to target over 250 ms, after
     * cancelling any earlier animation, so only one animator drives the height.
     */
    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(itemView.getLayoutParams().height, target);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> setHeight((Integer) animation.getAnimatedValue()));
        // Only a close resets the header. The check reads refreshing when the animation ends, so a
        // refresh started in the meantime keeps its header state.
        if (target == 0) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (!refreshing) {
                        header.onReset();
                    }
                }
            });
        }
        animator.start();
    }

    /**
     * Skips setLayoutParams when the height is unchanged, which avoids a relayout on every
     * animation frame that repeats a value.
     */
    private void setHeight(int height) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            itemView.setLayoutParams(params);
        }
    }
}
