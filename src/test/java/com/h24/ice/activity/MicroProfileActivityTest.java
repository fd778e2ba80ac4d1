/*
 * Opens the profile screen with a bare intent, as the chat opens it, and checks that the three
 * profile texts from the server's answer show.
 */
package com.h24.ice.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MicroProfileActivityTest {

    /** Opened as the chat's answer holders open it: the profile fields from the stand-in. */
    @Test
    public void showsTheProfileOfTheStandIn() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), MicroProfileActivity.class));
        // The fields arrive over the network, so the main thread idles before the texts are looked
        // up.
        Screens.idle(1000);
        assertNotNull(Screens.find("小冰简介"));
        assertNotNull(Screens.find("小助手"));
        assertNotNull(Screens.find("新闻助手"));
    }
}
