package com.drabetro.qjwb.wxapi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat's answer to a share or a mini program comes back to this page (the name WeChat looks for), which hands
 * it to the share component and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void closesOnTheAnswer() throws Exception {
        Activity callback = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        assertTrue(callback.isFinishing());
    }
}
