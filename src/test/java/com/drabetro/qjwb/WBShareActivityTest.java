package com.drabetro.qjwb;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Weibo's answer to a share comes back to this page, which hands it to the share component and closes. */
@RunWith(RobolectricTestRunner.class)
public class WBShareActivityTest {

    @Test
    public void closesOnTheAnswer() throws Exception {
        Activity callback = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WBShareActivity.class));
        assertTrue(callback.isFinishing());
    }
}
