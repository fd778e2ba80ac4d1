/*
 * Starts the column theme page from an intent built in the test and checks the refresh view right
 * after start. No list reply is awaited, so only the page's state on opening is tested.
 */
package com.miravik.zj24h.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The column theme page opens with its ids and keeps its pull-to-refresh off. */
@RunWith(RobolectricTestRunner.class)
public class ColumnThemeActivityTest {

    @Test
    public void opensWithRefreshTurnedOff() throws Exception {
        // The ids travel in one string extra, separated by a semicolon; two ids are given here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnThemeActivity.class).putExtra("key_ids", "301;302");
        Screens.start(intent);
        View refresh = Screens.find("swipe_refresh");
        assertNotNull(refresh);
        assertFalse(refresh.isEnabled());
    }
}
