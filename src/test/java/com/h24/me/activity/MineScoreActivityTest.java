/*
 * Opens the points page from an intent with no extras and checks that the point total, a ranking
 * name and a point-detail entry all appear, so the page must fetch all three itself.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My points: the totals, the monthly ranking and the point details from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineScoreActivityTest {

    @Test
    public void showsPointsRankAndDetails() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), MineScoreActivity.class));
        assertNotNull(Shown.soon("120"));
        assertNotNull(Shown.soon("江边的风"));
        assertNotNull(Shown.soon("阅读文章"));
    }
}
