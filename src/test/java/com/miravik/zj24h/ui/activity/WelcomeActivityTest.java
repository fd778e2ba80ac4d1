/*
 * Starts the homepage pick directly and taps the days item. After 3.5 seconds of idle time it
 * checks the stored homepage, the welcome flag, and the OK result of the finished page.
 */
package com.miravik.zj24h.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.miravik.zj24h.common.constant.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The homepage pick that the first-run column pick leads to: the choice is kept and the page ends with OK. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void keepsThePickedHomepageAndEnds() throws Exception {
        Activity welcome = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        assertTrue(Screens.tap("item_days", 1000));
        assertFalse(Screens.find("item_news").isEnabled());
        Screens.idle(3500);

        // Picking days stores 1 under my_homepage. The default of 0 in the read means an unset key
        // fails the check.
        assertEquals(1, PreferencesHelper.getInstance().getInt("my_homepage", 0));
        assertFalse(PreferencesHelper.getInstance().getBoolean(PrefKeys.KEY_SHOW_WELCOME, true));
        assertTrue(welcome.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
    }
}
