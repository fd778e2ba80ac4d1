package com.h24.common.base.swipeback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drabetro.qjwb.start.Screens;
import com.h24.common.base.swipeback.app.SwipeBackActivity;
import com.h24.me.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every screen sits in the swipe-back layout: dragging it from the left edge past the threshold closes the
 * screen, a short drag lets it settle back; with the gesture turned off nothing moves.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeBackActivityTest {

    private static void drag(SwipeBackLayout layout, float toX) {
        long down = SystemClock.uptimeMillis();
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100, MotionEvent.ACTION_MOVE, 1 + (toX - 1) * i / 10, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, toX, y, 0));
        // the display draws a frame at a time, and each frame moves the page on as it settles
        View root = layout.getRootView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 25; i++) {
            Screens.idle(40);
            root.draw(new Canvas(frame));
        }
    }

    @Test
    public void dragFromTheLeftEdgeClosesTheScreen() throws ClassNotFoundException {
        Activity about = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        SwipeBackLayout layout = ((SwipeBackActivity) about).getSwipeBackLayout();
        int width = layout.getWidth();
        assertTrue(width > 0);

        ((SwipeBackActivity) about).setSwipeGestureEnabled(false);
        drag(layout, width * 0.9f);
        assertFalse(about.isFinishing());

        ((SwipeBackActivity) about).setSwipeGestureEnabled(true);
        drag(layout, width * 0.1f);
        assertFalse(about.isFinishing());

        drag(layout, width * 0.9f);
        assertTrue(about.isFinishing());
    }

    /** A screen that turns swipe-back off before it is created. */
    public static class NoSwipeActivity extends SwipeBackActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            disableSwipeBack();
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void withSwipeBackOffTheScreenStillCloses() {
        NoSwipeActivity screen = Robolectric.buildActivity(NoSwipeActivity.class).setup().get();
        screen.setEdgeTracking(SwipeBackLayout.EDGE_LEFT);
        screen.finishSwipeBack();
        assertTrue(screen.isFinishing());
    }

    /** A screen that turns swipe-back off only after it is created. */
    public static class LateNoSwipeActivity extends SwipeBackActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            disableSwipeBack();
        }
    }

    @Test
    public void withSwipeBackOffLateTheScreenUnderneathDoesNotShowThrough() {
        LateNoSwipeActivity screen = Robolectric.buildActivity(LateNoSwipeActivity.class).setup().get();
        View page = ((ViewGroup) screen.getWindow().getDecorView()).getChildAt(0);
        assertTrue(page instanceof SwipeBackLayout && ((ViewGroup) page).getChildAt(0).getBackground() != null);
    }
}
