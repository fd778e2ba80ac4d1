package com.miravik.zj24h.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The layout that puts its children in rows. */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    /** A child added in code with no layout params is measured and laid out like an inflated one. */
    @Test
    public void childAddedInCodeIsLaidOut() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(host, null);
        TextView tag = new TextView(host);
        tag.setText("tag");
        flow.addView(tag);
        flow.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 600, flow.getMeasuredHeight());
        assertEquals(tag.getMeasuredHeight(), flow.getMeasuredHeight());
    }
}
