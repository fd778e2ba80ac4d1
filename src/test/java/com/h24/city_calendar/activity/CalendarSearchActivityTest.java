package com.h24.city_calendar.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarSearchActivityTest {

    /** Hot words come from the stand-in; tapping one searches the calendar and lists what matches. */
    @Test
    public void hotWordSearchesAndShowsMatchingActivities() throws Exception {
        Screens.start(CalendarSearchActivity.createIntent());
        Screens.idle(1000);
        assertTrue(Screens.tap("音乐节", 2000));
        Screens.idle(1500);
        assertNotNull(Screens.find("夏日音乐节报名开启"));
        assertNull(Screens.find("城市半程马拉松"));
    }
}
