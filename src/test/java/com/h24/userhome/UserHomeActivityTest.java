package com.h24.userhome;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.R;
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

    /** A tap on the back arrow, where it shows at the top of the page, closes the page. */
    @Test
    public void backClosesThePageAtTheFirstTap() throws Exception {
        Activity home = Screens.start(UserHomeActivity.newIntent(501, 1));
        assertNotNull(Shown.soon("江边的风"));
        Screens.touch(home.findViewById(R.id.iv_top_bar_back));
        assertTrue(home.isFinishing());
    }
}
