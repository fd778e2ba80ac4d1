/*
 * Opens the column preference page through PreferenceActivity.start on a bare host, then picks one
 * column by its select icon and saves. It then polls the application's started activities until
 * one turns up, checks that it is the main activity, and checks that the page is finishing.
 */
package com.miravik.zj24h.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The column preference page: columns from /guidepage/recommend/column; saving a pick goes on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

    @Test
    public void savesThePickedColumnsAndGoesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceActivity.start(host);
        Activity page = Screens.start(shadowOf(host).getNextStartedActivity());
        View column = (View) Screens.await("财经速递", 10000).getParent();

        TextView save = (TextView) Screens.find("tv_save");
        assertFalse(save.isEnabled());
        // The tap goes to the row's iv_select child, not to the row. Save stays disabled until
        // this tap.
        column.findViewById(com.miravik.zj24h.R.id.iv_select).performClick();
        Screens.idle(300);
        assertTrue(save.isEnabled());
        assertEquals("保存", save.getText().toString());

        save.performClick();
        Intent next = null;
        // Up to 100 polls, 100 ms apart. The first intent taken ends the loop and is the one
        // checked, so an activity started ahead of the main one would fail the class check.
        for (int t = 0; t < 100 && next == null; t++) {
            Screens.idle(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
