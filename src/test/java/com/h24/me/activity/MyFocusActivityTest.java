package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.me.SignIn;
import com.h24.melrotix.Pages;
import com.h24.userhome.UserHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My follows (opened from the mine tab) lists the users followed (here one, from the user's home page). */
@RunWith(RobolectricTestRunner.class)
public class MyFocusActivityTest {

    @Test
    public void showsFollowedUsers() throws Exception {
        SignIn.as("13912348888");
        Screens.start(UserHomeActivity.newIntent(503, 1));
        Shown.click("tv_user_follow");
        Activity page = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyFocusActivity.class));
        assertNotNull(Pages.await(page, "晨跑达人"));
    }
}
