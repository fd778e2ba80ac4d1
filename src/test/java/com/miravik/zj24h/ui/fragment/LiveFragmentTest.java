package com.miravik.zj24h.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.activity.TextLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live tab of the text live page: an award picked in its dialog is sent to /article/tip and its success shown. */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    @Test
    public void sendsTheAwardAndShowsItsSuccess() throws Exception {
        Activity live = Screens.start(new Intent(RuntimeEnvironment.getApplication(), TextLiveActivity.class));
        assertTrue(Screens.tap("btn_live_award", 1000));
        assertTrue(Screens.tap("tv_award_item_10", 1000));
        assertNotNull(Screens.await(live.getString(R.string.award_success), 10000));
    }
}
