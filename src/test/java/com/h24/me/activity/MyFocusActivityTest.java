package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My follows (opened from the mine tab) lists the users the stand-in says are followed. */
@RunWith(RobolectricTestRunner.class)
public class MyFocusActivityTest {

    @Test
    public void showsFollowedUsers() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyFocusActivity.class));
        assertNotNull(Shown.soon("晨跑达人"));
    }
}
