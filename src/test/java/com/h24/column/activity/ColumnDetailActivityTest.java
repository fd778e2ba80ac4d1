package com.h24.column.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** A column's page (from the plaza, search, subscriptions): its name and articles from the server; subscribing
 * is kept by the server, so the page opened again shows it. */
@RunWith(RobolectricTestRunner.class)
public class ColumnDetailActivityTest {

    private static String open() throws Exception {
        Screens.start(Screens.startFrom(host -> ColumnDetailActivity.start(host, 304), ColumnDetailActivity.class));
        assertNotNull(Screens.await("智慧停车系统上线", 30000));
        return ((TextView) Screens.find("tv_flag_subscribed")).getText().toString();
    }

    @Test
    public void showsTheColumnAndKeepsTheSubscription() throws Exception {
        String before = open();
        Screens.click(Screens.find("tv_flag_subscribed"));
        Screens.idle(1500);
        String after = ((TextView) Screens.find("tv_flag_subscribed")).getText().toString();
        assertNotEquals(before, after);
        assertEquals(after, open());
    }
}
