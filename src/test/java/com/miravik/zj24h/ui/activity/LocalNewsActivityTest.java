/*
 * Clears the stored city so that the page opens with no region. The pick helper then goes through
 * the city picker twice, from two different openers. After each pick the test checks the shown
 * region and which of two articles is present or absent. The second test starts from the same
 * empty city and expects the no-region layout.
 */
package com.miravik.zj24h.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.miravik.zj24h.R;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The region news of the city the user picked (sent to /user/setarea) come from /region/news/refresh; with no
 * city it asks for one. */
@RunWith(RobolectricTestRunner.class)
public class LocalNewsActivityTest {

    /** Picks the city in the picker that the view of that id opens, as a user would. */
    private static void pick(Activity local, int opener, String city) throws Exception {
        Screens.click(local.findViewById(opener));
        // The picker is the activity that the opener's click started on top of the local page.
        Activity picker = Screens.follow(local, 1000);
        ((View) Pages.await(picker, city).getParent()).performClick();
        // Polls in 100 ms steps, at most 100 of them, until the picker finishes. The second of
        // idle time that follows lets the local page reload for the new city before the asserts.
        for (int t = 0; t < 100 && !picker.isFinishing(); t++) {
            Screens.idle(100);
        }
        Screens.idle(1000);
    }

    @Test
    public void showsTheNewsOfThePickedCity() throws Exception {
        // Both keys are emptied and committed before the page starts, so a city left by another
        // test can't skip the no-region state.
        PreferencesHelper.getInstance().putValue(PrefKeys.LOCATION_CITY, "")
                .putValue(PrefKeys.LOCATION_CITY_CODE, "").commit(false);
        Activity local = Screens.start(LocalNewsActivity.newIntent());

        pick(local, R.id.fg_column_locate_btn, "城西区");
        assertEquals("城西区", ((TextView) local.findViewById(R.id.tv_region)).getText().toString());
        assertNotNull(Pages.find(local, "滨江片区新建三所幼儿园"));
        // The first city's article must be absent, and after the second pick the reverse holds.
        // This shows the list is replaced on each pick, not appended to.
        assertNull(Pages.find(local, "城市绿道再添新段"));

        pick(local, R.id.ll_locate_city, "江北区");
        assertNotNull(Pages.find(local, "城市绿道再添新段"));
        assertNull(Pages.find(local, "滨江片区新建三所幼儿园"));
    }

    @Test
    public void withoutACityAsksForOne() throws Exception {
        PreferencesHelper.getInstance().putValue(PrefKeys.LOCATION_CITY, "")
                .putValue(PrefKeys.LOCATION_CITY_CODE, "").commit(false);
        Screens.start(LocalNewsActivity.newIntent());
        assertNotNull(Screens.find("fg_layout_locate_no_region"));
        assertNull(Screens.find("滨江片区新建三所幼儿园"));
    }
}
