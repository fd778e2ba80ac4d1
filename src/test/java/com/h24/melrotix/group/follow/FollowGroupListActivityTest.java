package com.h24.melrotix.group.follow;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.biz.AppUtils2;
import com.h24.melrotix.activity.GroupMainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The followed groups list shows a group once it has been followed on its page. */
@RunWith(RobolectricTestRunner.class)
public class FollowGroupListActivityTest {

    @Test
    public void listsTheGroupFollowed() throws Exception {
        Intent list = new Intent(AppUtils2.getContext(), FollowGroupListActivity.class);
        Screens.start(list);
        Screens.idle(1000);
        assertNull(Screens.find("晒晒你家的毛孩子"));

        Screens.start(GroupMainPageActivity.newIntent("905"));
        Screens.idle(1000);
        Screens.find("tv_attention").performClick();
        Screens.idle(500);

        Screens.start(list);
        Screens.idle(1000);
        assertNotNull(Screens.find("晒晒你家的毛孩子"));
    }
}
