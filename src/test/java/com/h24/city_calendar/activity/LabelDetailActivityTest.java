package com.h24.city_calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabelDetailActivityTest {

    /** A past day's card (as DailyCardFragment opens it) shows the stand-in's heart count, without the past-list button. */
    @Test
    public void showsThePastCardOfTheDay() throws Exception {
        Screens.start(LabelDetailActivity.createIntent("20240601", true));
        Screens.idle(1000);
        assertNotNull(Screens.find("日签"));
        assertEquals("128", ((TextView) Screens.find("tv_heart_count")).getText().toString());
        assertNull(Screens.find("btn_past"));
    }

    /** A heart is posted: the count goes up at once, the card opened again comes back liked, and a second heart is not posted. */
    @Test
    public void heartIsPostedAndKept() throws Exception {
        Screens.start(LabelDetailActivity.createIntent("20240519", true));
        Screens.idle(1000);
        assertFalse(Screens.find("btn_heart").isSelected());
        assertTrue(Screens.tap("ll_like", 1000));
        Screens.idle(800);
        assertEquals("129", ((TextView) Screens.find("tv_heart_count")).getText().toString());

        Screens.start(LabelDetailActivity.createIntent("20240519", true));
        Screens.idle(1000);
        assertTrue(Screens.find("btn_heart").isSelected());
        // a second heart for the same day is not sent
        String count = ((TextView) Screens.find("tv_heart_count")).getText().toString();
        assertTrue(Screens.tap("ll_like", 1000));
        Screens.idle(800);
        assertEquals(count, ((TextView) Screens.find("tv_heart_count")).getText().toString());
    }
}
