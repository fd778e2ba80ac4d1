package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My red packets (from the mine tab) list the red packet events the stand-in returns. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketActivityTest {

    @Test
    public void showsRedPacketEvents() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), RedPacketActivity.class));
        assertNotNull(Shown.soon("邀请好友领红包"));
    }
}
