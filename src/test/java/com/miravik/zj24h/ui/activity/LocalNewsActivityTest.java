package com.miravik.zj24h.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The region news of the city the user picked come from /region/news/refresh; with no city it asks for one. */
@RunWith(RobolectricTestRunner.class)
public class LocalNewsActivityTest {

    @Test
    public void showsTheNewsOfThePickedCity() throws Exception {
        PreferencesHelper.getInstance().putValue(PrefKeys.LOCATION_CITY, "城西区")
                .putValue(PrefKeys.LOCATION_CITY_CODE, "100102").commit2(false);
        Screens.start(LocalNewsActivity.newIntent());
        Screens.idle(1500);
        assertEquals("城西区", ((TextView) Screens.find("tv_region")).getText().toString());
        assertNotNull(Screens.find("滨江片区新建三所幼儿园"));
        assertNull(Screens.find("fg_layout_locate_no_region"));
    }

    @Test
    public void withoutACityAsksForOne() throws Exception {
        PreferencesHelper.getInstance().putValue(PrefKeys.LOCATION_CITY, "")
                .putValue(PrefKeys.LOCATION_CITY_CODE, "").commit2(false);
        Screens.start(LocalNewsActivity.newIntent());
        assertNotNull(Screens.find("fg_layout_locate_no_region"));
        assertNull(Screens.find("滨江片区新建三所幼儿园"));
    }
}
