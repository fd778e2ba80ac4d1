package com.h24.userhome;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's home page (opened from a post's author) shows the user's name and posts. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {

    @Test
    public void showsUserAndPosts() throws Exception {
        Screens.start(UserHomeActivity.newIntent(501, 1));
        assertNotNull(Shown.soon("江边的风"));
    }
}
