package com.drabetro.qjwb.ddshare;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DingTalk's answer to a share comes back to this page, which hands it to the share component and closes. */
@RunWith(RobolectricTestRunner.class)
public class DDShareActivityTest {

    @Test
    public void closesOnTheAnswer() throws Exception {
        Activity callback = Screens.start(new Intent(RuntimeEnvironment.getApplication(), DDShareActivity.class));
        assertTrue(callback.isFinishing());
    }
}
