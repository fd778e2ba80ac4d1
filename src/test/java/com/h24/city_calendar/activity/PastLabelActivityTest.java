package com.h24.city_calendar.activity;

import static org.junit.Assert.assertNotNull;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PastLabelActivityTest {

    /** The past cards from the stand-in, today's in front (as the day card's "往期" button opens it). */
    @Test
    public void showsThePastCards() throws Exception {
        Screens.start(PastLabelActivity.Companion.createIntent());
        Screens.idle(1000);
        assertNotNull(Screens.find("往期日签"));
        assertNotNull(Screens.find(new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date())));
        assertNotNull(Screens.find("城区新增十条公交线路 方便市民出行"));
    }
}
