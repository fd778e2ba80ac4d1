package com.drabetro.qjwb.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ring of menu items around the center buttons. */
@RunWith(RobolectricTestRunner.class)
public class CircleTabLayoutTest {

    /** An adapter of count items, each shown as its number. */
    private static CircleTabLayout.MenuAdapter numbers(int count) {
        return new CircleTabLayout.MenuAdapter() {
            public int getCount() { return count; }
            public Object getItem(int position) { return position; }
            public View createItemView(ViewGroup parent) { return new TextView(parent.getContext()); }
            public void bindItemView(View view, int position) { ((TextView) view).setText(String.valueOf(position)); }
        };
    }

    private static void layout(CircleTabLayout ring) {
        ring.requestLayout();
        int size = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
        ring.measure(size, size);
        ring.layout(0, 0, 600, 600);
    }

    /** Laid out before its adapter is set, the ring still spreads the items out once it has them; an empty adapter later keeps them. */
    @Test
    public void itemsSetAfterTheFirstLayoutSpreadRoundTheRing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CircleTabLayout ring = new CircleTabLayout(host);
        ring.onFinishInflate();
        layout(ring);

        ring.setAdapter(numbers(10));
        layout(ring);
        View first = ring.getMenuItemView(0);
        View second = ring.getMenuItemView(1);
        assertNotEquals(first.getLeft() + "," + first.getTop(), second.getLeft() + "," + second.getTop());
        assertNotEquals(((TextView) first).getText(), ((TextView) second).getText());

        ring.setAdapter(numbers(0));
        layout(ring);
        assertEquals(first, ring.getMenuItemView(0));
    }

    /** A second adapter takes the place of the first one's items instead of adding to them. */
    @Test
    public void aSecondAdapterReplacesTheItems() {
        CircleTabLayout ring = new CircleTabLayout(Robolectric.buildActivity(Activity.class).setup().get());
        ring.onFinishInflate();
        ring.setAdapter(numbers(10));
        ring.setAdapter(numbers(10));
        assertEquals(ring.getMenuCount(), ring.getChildCount());
    }

    /** Opened before its first measure, the ring shows its items once it is laid out. */
    @Test
    public void expandedBeforeTheFirstMeasureShowsTheItems() {
        CircleTabLayout ring = new CircleTabLayout(Robolectric.buildActivity(Activity.class).setup().get());
        ring.onFinishInflate();
        ring.setAdapter(numbers(10));
        ring.expand(false);
        layout(ring);
        assertEquals(View.VISIBLE, ring.getMenuItemView(0).getVisibility());
    }

    /** Made in code, with no center buttons, the ring lays out, passes a tapped item on and turns under a drag once opened. */
    @Test
    public void madeInCodeLaysOutAndTakesTapsAndDrags() {
        CircleTabLayout ring = new CircleTabLayout(Robolectric.buildActivity(Activity.class).setup().get());
        ring.setAdapter(numbers(10));
        layout(ring);
        View[] tapped = new View[1];
        ring.setOnMenuItemClickListener(view -> tapped[0] = view);
        ring.getMenuItemView(0).performClick();
        assertSame(ring.getMenuItemView(0), tapped[0]);

        ring.expand(false);
        View first = ring.getMenuItemView(0);
        String before = first.getLeft() + "," + first.getTop();
        long now = SystemClock.uptimeMillis();
        ring.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 590, 300, 0));
        ring.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 300, 590, 0));
        assertNotEquals(before, first.getLeft() + "," + first.getTop());
    }
}
