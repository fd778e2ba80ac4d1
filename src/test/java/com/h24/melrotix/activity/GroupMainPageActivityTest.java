package com.h24.melrotix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A group's page: its header and posts from the server, and following it sticks on a later read. */
@RunWith(RobolectricTestRunner.class)
public class GroupMainPageActivityTest {

    @Test
    public void showsGroupAndKeepsFollow() throws Exception {
        Screens.start(GroupMainPageActivity.newIntent("902"));
        Screens.idle(1000);
        assertNotNull(Screens.find("公交、地铁、停车都在这里"));
        assertNotNull(Screens.find("新公交线路哪条最方便？"));

        TextView follow = (TextView) Screens.find("tv_attention");
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Screens.idle(500);
        assertEquals("已关注", follow.getText().toString());

        Screens.start(GroupMainPageActivity.newIntent("902"));
        Screens.idle(1000);
        assertEquals("已关注", ((TextView) Screens.find("tv_attention")).getText().toString());
    }
}
