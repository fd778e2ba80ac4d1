package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My messages (from the mine tab) list the stand-in's messages of the first tab. */
@RunWith(RobolectricTestRunner.class)
public class MineMsgActivityTest {

    @Test
    public void showsMessages() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), MineMsgActivity.class));
        assertNotNull(Shown.soon("谢谢分享，很有用。"));
    }
}
