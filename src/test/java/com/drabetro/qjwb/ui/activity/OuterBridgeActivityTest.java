/*
 * Starts the bridge with an h24app link as its data and reads back the screens it started. The
 * bridge finishes at once and leaves at most two started intents, the main screen first and the
 * link's own screen second. The calendar path opens the browser on the server's base url, the
 * reporter tab query sets tab position 3, and an unknown path starts only the main screen.
 */
package com.drabetro.qjwb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The h24app:// links of web pages (BrowserActivity hands them here): each path opens its screen, behind the main one. */
@RunWith(RobolectricTestRunner.class)
public class OuterBridgeActivityTest {

    /** Opens the link as BrowserActivity does and returns the screens it started, in order. */
    private static Intent[] open(String link) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OuterBridgeActivity.class).setData(Uri.parse(link));
        Activity bridge = Screens.start(intent);
        assertTrue(bridge.isFinishing());
        // Robolectric hands the started intents back newest first
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Because the newest start comes back first, with two starts `second` holds the link's
        // screen and `first` the main one; with one start, `first` is null.
        Intent second = app.getNextStartedActivity();
        Intent first = app.getNextStartedActivity();
        // A third start would mean the bridge opened more than the main screen and one target.
        assertNull(app.getNextStartedActivity());
        // A single start is moved to index 0 with null after it, so started[1] is null whenever
        // only the main screen opened.
        return first == null ? new Intent[]{second, null} : new Intent[]{first, second};
    }

    @Test
    public void calendarLinkOpensTheCityPageOfTheServer() throws Exception {
        Intent[] started = open("h24app://app/calendar");
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(BrowserActivity.class.getName(), started[1].getComponent().getClassName());
        assertEquals(TestApp.server().baseUrl(), started[1].getStringExtra("html_url"));
    }

    @Test
    public void reporterLinkOpensTheReporterTab() throws Exception {
        Intent[] started = open("h24app://app/main?tab=reporter");
        assertEquals(MainActivity.class.getName(), started[1].getComponent().getClassName());
        assertEquals(3, started[1].getIntExtra(ExtraKeys.tabPosition, 0));
    }

    @Test
    public void unknownPathOpensOnlyTheMainScreen() throws Exception {
        Intent[] started = open("h24app://app/nothing?id=3");
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertNull(started[1]);
    }
}
