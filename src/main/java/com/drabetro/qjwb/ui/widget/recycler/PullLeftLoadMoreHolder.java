/*
 * Turns a horizontal drag at the right end of a RecyclerView into a growing footer width and a
 * load-more callback. The holder registers itself as an item-touch listener while its view is
 * attached and watches every gesture through onInterceptTouchEvent without ever claiming it.
 * Across the events of one gesture it keeps shared state in touchActive, pulling and the last
 * touch coordinates. Pulling starts only once the list cannot scroll further right and the footer
 * reaches the right edge. The width then follows horizontal finger movement and, on release or
 * cancel, animates back to 1 px.
 */
package com.drabetro.qjwb.ui.widget.recycler;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;

/**
 * Footer whose itemView width grows as the user drags left at the list end. Releasing beyond
 * triggerWidthDp calls onLoadMore, then the width animates back.
 */
public class PullLeftLoadMoreHolder extends com.obribex.adapter.page.PageItem
        implements RecyclerView.OnItemTouchListener, View.OnAttachStateChangeListener {
    /**
     * revealWidthDp is the width in dp above which dragWidth stops requesting layout.
     * triggerWidthDp is the release width in dp that has to be exceeded to fire onLoadMore.
     */
    public static final int revealWidthDp = 80;
    public static final int triggerWidthDp = 60;
    private TextView descView;
    private LoadMoreListener listener;
    private int lastX;
    private int lastY;
    private RecyclerView recyclerView;
    private boolean touchActive;
    private boolean pulling;

    public PullLeftLoadMoreHolder(RecyclerView parent, LoadMoreListener listener) {
        super(parent, R.layout.footer_left_pull_look_more);
        descView = (TextView) findViewById(R.id.tv_left_desc);
        recyclerView = parent;
        this.listener = listener;
        itemView.addOnAttachStateChangeListener(this);
    }

    private void startCollapseAnimation() {
        // This animates from the current width down to 1 px with the animator's default duration,
        // writing each frame into the layout params and requesting layout.
        ValueAnimator animator = ValueAnimator.ofInt(itemView.getWidth(), 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                itemView.getLayoutParams().width = ((int) animation.getAnimatedValue());
                itemView.requestLayout();
            }
        });
        animator.start();
    }

    private void dragWidth(int offsetX) {
        // A positive offsetX (finger moved left) widens the footer and a negative one narrows it.
        itemView.getLayoutParams().width += offsetX;
        // Width is clamped at 1 px. Reaching that point also ends pulling, so the next move must
        // pass the right-end check again.
        if (itemView.getLayoutParams().width < 1) {
            itemView.getLayoutParams().width = 1;
            pulling = false;
        }
        // Layout is requested only while the width is below the reveal width. Above it the
        // parameter keeps growing, but no new layout is asked for here.
        if (itemView.getLayoutParams().width < dpToPx(revealWidthDp)) {
            itemView.requestLayout();
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent event) {
        // Coordinates are truncated to int. lastX and lastY are updated from them after every
        // event, at the end of this method.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchActive) {
                    // 加入偏移值，解决无法触底时的解决方案
                    if (!pulling && !recyclerView.canScrollHorizontally(1)) {
                        int marginBottom = ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).rightMargin;
                        // Pulling starts only at the right end, when itemView's right edge plus its
                        // right margin and the parent's right padding reaches the list width.
                        if (itemView.getRight() + marginBottom + parent.getPaddingRight() >= recyclerView.getWidth()) {
                            pulling = true;
                        }
                    }
                    if (pulling) {
                        // Offsets are taken from the previous event's position. For example, lastX
                        // 500 and x 470 give an offsetX of 30, which widens the footer by 30 px if
                        // the vertical movement is smaller.
                        int offsetY = lastY - y;
                        int offsetX = lastX - x;

                        if (Math.abs(offsetY) < Math.abs(offsetX)) {
                            dragWidth(offsetX);
                        }
                    }
                } else {
                    // A move that arrives without a down event seen here only arms touchActive.
                    // Dragging can begin on the next move, measured from this event's coordinates.
                    touchActive = true;
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                touchActive = false;
                pulling = false;
                startCollapseAnimation();
                break;

            case MotionEvent.ACTION_UP:
                // Example: at density 2.0, triggerWidthDp is 120 px, so releasing at 150 px calls
                // onLoadMore and releasing at 100 px does not.
                if (itemView.getLayoutParams().width > dpToPx(triggerWidthDp)) {
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
                touchActive = false;
                pulling = false;
                startCollapseAnimation();
                break;
        }
        lastX = x;
        lastY = y;
        // Returning false leaves every gesture to RecyclerView, so the empty onTouchEvent above is
        // not called for it.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Removing first keeps a reattach from registering the same listener twice.
        recyclerView.removeOnItemTouchListener(this);
        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        recyclerView.removeOnItemTouchListener(this);
    }

    /**
     * dp转px
     *
     * @param dpVal dp值
     * @return px值
     */
    protected int dpToPx(float dpVal) {
        // This uses the system display metrics rather than the view's context, and adds 0.5 to
        // round to the nearest pixel.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    public void setDesc(String desc) {
        if (descView != null) {
            descView.setText(desc);
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
