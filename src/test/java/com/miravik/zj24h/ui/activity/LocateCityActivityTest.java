package com.miravik.zj24h.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The city picker that the local news page opens: provinces and cities from /region/list; a picked city is sent
 * to /user/setarea and kept, the picker closes and the local news page shows that city's news.
 */
@RunWith(RobolectricTestRunner.class)
public class LocateCityActivityTest {

    @Test
    public void keepsThePickedCityForTheLocalNews() throws Exception {
        PreferencesHelper.getInstance().putValue(PrefKeys.LOCATION_CITY, "")
                .putValue(PrefKeys.LOCATION_CITY_CODE, "").commit(false);
        Activity local = Screens.start(LocalNewsActivity.newIntent());
        assertTrue(Screens.tap("fg_column_locate_btn", 1000));
        Activity picker = Screens.follow(local, 1000);
        assertEquals(LocateCityActivity.class, picker.getClass());
        assertNotNull(Screens.await("东部省", 10000));

        View city = Screens.find("江北区");
        ((View) city.getParent()).performClick();
        for (int t = 0; t < 100 && !picker.isFinishing(); t++) {
            Screens.idle(100);
        }

        assertTrue(picker.isFinishing());
        assertEquals("江北区", PreferencesHelper.getInstance().getString(PrefKeys.LOCATION_CITY, ""));
        assertEquals("200101", PreferencesHelper.getInstance().getString(PrefKeys.LOCATION_CITY_CODE, ""));
        assertEquals("江北区", ((TextView) local.findViewById(com.miravik.zj24h.R.id.tv_region)).getText().toString());
    }
}
