package com.h24.city_calendar.activity;

import static org.junit.Assert.assertNotNull;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarSelectActivityTest {

    /** The menu's "all dates" entry: classify tabs from the stand-in, and the first tab's activities. */
    @Test
    public void showsClassifyTabsAndTheActivitiesOfTheFirst() throws Exception {
        Screens.start(CalendarSelectActivity.createIntent(true, 0L));
        Screens.idle(2000);
        assertNotNull(Screens.find("运动"));
        assertNotNull(Screens.find("城市交响音乐会"));
    }
}
