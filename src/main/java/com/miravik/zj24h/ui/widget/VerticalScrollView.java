/*
 * ScrollView that claims a touch stream from its children only when ScrollView itself would
 * intercept and the gesture detector reports a scroll that is more vertical than horizontal.
 * Horizontal drags therefore stay with child views.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    private GestureDetector gestureDetector;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //仅在纵向滑动时拦截
        return  super.onInterceptTouchEvent(ev)
                && gestureDetector.onTouchEvent(ev);
    }

    class ScrollGestureListener
            extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // distanceY 10 and distanceX 4 count as vertical and return true; equal distances
            // return false.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            }

            return false;
        }

    }
}
