/*
 * Robolectric tests that drive RefreshLayout with synthesized touch events and read the common
 * header's tv_refreshing text. pull sends a down and five moves but no up, and release sends the
 * up and then idles for the animation. The first test walks a whole cycle: a short pull, a long
 * pull that refreshes, a pull while refreshing, and stopRefresh. The second starts a new pull
 * while a short pull is still springing back. Each test counts refreshes in a one-element array
 * written by the callback.
 */
package com.welveria.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.welveria.refresh.header.CommonRefreshHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Pull to refresh as the lists use it (RefreshLayout around a list, the common header): a short pull springs
 * back without refreshing, a pull past the header's height shows "release" and refreshes on letting go, and
 * stopRefresh shows "finished" and closes the header.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {

    /**
     * Moves the finger from y=100 in five equal steps, 16 ms apart. For a distance of 300 the
     * moves land at 160, 220, 280, 340 and 400. The gesture stays open until release.
     */
    private static void pull(RefreshLayout layout, float distance) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, 100 + distance * i / 5, 0));
        }
    }

    /**
     * Lifts the finger where the pull ended, then idles 600 ms so the header can settle, either
     * back to closed or at its refreshing position.
     */
    private static void release(RefreshLayout layout, float distance) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100 + distance, 0));
        Screens.idle(600);
    }

    @Test
    public void pullPastTheHeaderRefreshesAndStopCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshLayout layout = new RefreshLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        layout.addView(list, new ViewGroup.LayoutParams(-1, -1));
        CommonRefreshHeader header = new CommonRefreshHeader(activity);
        layout.setHeaderView(header);
        // An array is used because the lambda can only capture effectively final locals; the
        // callback increments its element.
        int[] refreshed = {0};
        layout.setOnRefreshCallback(() -> refreshed[0]++);
        FrameLayout root = new FrameLayout(activity);
        root.addView(layout, new FrameLayout.LayoutParams(-1, -1));
        // The layout needs a window to be measured. The idle that follows lets the layout pass
        // run, so the header's measured height is nonzero.
        activity.setContentView(root);
        Screens.idle(100);
        TextView tip = header.findViewById(R.id.tv_refreshing);
        // Every pull distance below is a multiple of this height.
        int height = header.getMeasuredHeight();
        assertTrue(height > 0);
        String pullText = tip.getText().toString();

        pull(layout, height);
        release(layout, height);
        assertEquals("a pull of half the header's height (the drag ratio) doesn't refresh", 0, refreshed[0]);
        assertEquals(pullText, tip.getText().toString());
        assertFalse(layout.isRefreshing());

        // Three heights of finger travel, under the same drag ratio, move the header about 1.5
        // heights. That is past its own height, so the tip switches to the release text before the
        // finger lifts.
        pull(layout, height * 3);
        assertEquals(activity.getString(R.string.refresh_release), tip.getText().toString());
        release(layout, height * 3);
        assertEquals(1, refreshed[0]);
        assertTrue(layout.isRefreshing());
        assertEquals(activity.getString(R.string.refresh_refreshing), tip.getText().toString());

        // A further full pull while refreshing must not call the callback again.
        pull(layout, height * 3);
        release(layout, height * 3);
        assertEquals("no second refresh while refreshing", 1, refreshed[0]);

        // The finish text appears at once. The 1000 ms idle then lets the header close, and the
        // tip returns to the text it showed before any pull.
        layout.stopRefresh();
        assertEquals(activity.getString(R.string.refresh_finish), tip.getText().toString());
        Screens.idle(1000);
        assertFalse(layout.isRefreshing());
        assertEquals(pullText, tip.getText().toString());
        // A bottom at or above zero means the whole header sits above the layout's top edge.
        assertTrue("header closed", header.getBottom() <= 0);
    }

    /** Pulling again while a short pull's header still springs back: the header follows the finger and refreshes. */
    @Test
    public void pullAgainWhileTheHeaderClosesRefreshes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshLayout layout = new RefreshLayout(activity);
        // A plain FrameLayout as content is enough here; this test only needs the header's
        // movement.
        layout.addView(new FrameLayout(activity), new ViewGroup.LayoutParams(-1, -1));
        CommonRefreshHeader header = new CommonRefreshHeader(activity);
        layout.setHeaderView(header);
        int[] refreshed = {0};
        layout.setOnRefreshCallback(() -> refreshed[0]++);
        activity.setContentView(layout);
        Screens.idle(100);
        int height = header.getMeasuredHeight();

        pull(layout, height);
        long t = SystemClock.uptimeMillis();
        // The up and the next down share time t with no idle between them, so the short pull's
        // spring back is still running when the new pull begins.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100 + height, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 3; i++) {
            // Each move is one more header height, reaching 3 heights. The 50 ms idles let the
            // running animation and the finger's moves interleave.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 100 + height * i, 0));
            Screens.idle(50);
        }
        // One refresh shows the pull that interrupted the spring back was followed and counted.
        release(layout, height * 3);
        assertEquals(1, refreshed[0]);
    }
}
