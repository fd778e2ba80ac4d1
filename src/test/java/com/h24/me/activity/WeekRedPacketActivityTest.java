package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weekly red packet page lists this week's tasks from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeekRedPacketActivityTest {

    @Test
    public void showsWeeklyTasks() throws Exception {
        Screens.start(WeekRedPacketActivity.createIntent());
        assertNotNull(Shown.soon("阅读三篇文章"));
    }
}
