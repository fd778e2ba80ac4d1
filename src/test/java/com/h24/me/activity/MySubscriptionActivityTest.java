package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My subscriptions list the columns the stand-in holds for the user. */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionActivityTest {

    @Test
    public void showsSubscribedColumns() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), MySubscriptionActivity.class));
        assertNotNull(Shown.soon("城市观察"));
    }
}
