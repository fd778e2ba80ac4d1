/*
 * Extends RecyclerView with three helpers. cancelTouch sends itself a synthetic ACTION_CANCEL.
 * scrollToLast and scrollItemToTop move a target item to the top of the list when a
 * LinearLayoutManager is in use. An optional TouchDownListener is told about each ACTION_DOWN
 * before normal touch interception.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IceRecyclerView extends RecyclerView {

    /**
     * Holds the adapter's item count from the latest scrollToLast call; scrollItemToTop uses a
     * local variable of the same name instead.
     */
    private int lastPosition;
    private boolean scrollPending;
    private TouchDownListener touchDownListener;

    private class ScrollListener extends RecyclerView.OnScrollListener{
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    public IceRecyclerView(Context context) {
        super(context);
        initScrollListener();
    }

    public IceRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public IceRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollListener();
    }

    private void initScrollListener(){
        this.setOnScrollListener(new ScrollListener());
    }

    public void cancelTouch(){
        // Both event times are the current uptime and the coordinates are 0,0, so any gesture in
        // progress ends as if the system had cancelled it.
        dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0));
    }

    public void scrollToLast() {
        if (getAdapter() != null){
            // Item count is one past the final index; the final index is passed on.
            lastPosition = getAdapter().getItemCount();
            scrollItemToTop(lastPosition - 1);
        }
    }

    // Brings the item at the given position to the top of the list
    public void scrollItemToTop(int position) {
        // Stops any running fling first so it cannot pull the list away from the target.
        stopScroll();
        int firstPosition, lastPosition;
        // With any other layout manager the method does nothing.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            firstPosition = manager.findFirstVisibleItemPosition();
            lastPosition = manager.findLastVisibleItemPosition();
            // If the target is at or above the first visible item, a smooth scroll brings it into
            // view from above.
            if (position <= firstPosition) {
                smoothScrollToPosition(position);
            } else if (position <= lastPosition) {
                // Children are indexed from the first visible item. For example, with first
                // visible 10 and target 13, child 3's top offset is scrolled away, leaving it
                // flush with the top.
                int top = getChildAt(position - firstPosition).getTop();
                scrollBy(0, top);
            } else {
                // Item lies below the visible range; scroll to the requested position.
                smoothScrollToPosition(position);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only the primary ACTION_DOWN is matched. The return value of super is passed through, so
        // interception itself is unchanged.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchDownListener != null) {
                    touchDownListener.onTouchDown();
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    public void setTouchDownListener(TouchDownListener touchDownListener) {
        this.touchDownListener = touchDownListener;
    }

    public interface TouchDownListener {
        void onTouchDown();
    }
}
