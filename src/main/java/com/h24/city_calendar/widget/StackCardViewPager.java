/*
 * A ViewPager that takes touch events from its children as soon as a gesture has moved on both
 * axes. onInterceptTouchEvent records the down point and compares each move or up event against
 * it. It returns true once both the x and y offsets are nonzero; other actions and motionless
 * events fall through to ViewPager's own decision.
 */
package com.h24.city_calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class StackCardViewPager extends ViewPager {
    private float currentX;
    private float currentY;
    private float downX;
    private float downY;
    public StackCardViewPager(@NonNull Context context) {
        super(context);
    }

    public StackCardViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
        currentX = event.getX();
        currentY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_DOWN:
                // Because the down point is saved here, the check below sees zero offset on the
                // down event itself, so the down is never intercepted.
                downX = event.getX();
                downY = event.getY();
                break;
            default:
                return super.onInterceptTouchEvent(event);
        }

        // Intercept once the pointer has moved both horizontally and vertically since the down event
        if (currentX - downX != 0 && Math.abs(slope(downX, downY, currentX, currentY)) > 0) {
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }


    // Slope of the line from (x1, y1) to (x2, y2).
    private float slope(float x1, float y1, float x2, float y2) {
        // This is only called after the x offset is checked to be nonzero, so the result is
        // finite.
        return (y2 - y1) / (x2 - x1);
    }
}
