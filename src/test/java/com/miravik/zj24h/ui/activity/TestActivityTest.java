package com.miravik.zj24h.ui.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The test page opens; parsing its empty JSON text gives nothing and doesn't stop it. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void opens() throws Exception {
        Activity activity = Screens.start(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class));
        assertFalse(activity.isFinishing());
    }
}
