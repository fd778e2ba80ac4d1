package com.h24.melrotix.group.follow;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.Pages;
import com.h24.melrotix.activity.GroupMainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The followed groups list shows a group once it has been followed on its page, and not after it is unfollowed. */
@RunWith(RobolectricTestRunner.class)
public class FollowGroupListActivityTest {

    @Test
    public void listsTheGroupFollowed() throws Exception {
        Intent list = new Intent(AppUtils.getContext(), FollowGroupListActivity.class);
        Activity before = Screens.start(list);
        Screens.idle(1000);
        assertNull(Pages.find(before, "晒晒你家的毛孩子"));

        Activity group = Screens.start(GroupMainPageActivity.newIntent("905"));
        assertNotNull(Pages.await(group, "晒晒你家的毛孩子"));
        group.findViewById(R.id.tv_attention).performClick();
        assertNotNull(Pages.await(group, "已关注"));

        assertNotNull(Pages.await(Screens.start(list), "晒晒你家的毛孩子"));

        // Tapping again on the page unfollows it, and the list drops it.
        TextView follow = group.findViewById(R.id.tv_attention);
        follow.performClick();
        assertTrue(Pages.until(() -> "关注".contentEquals(follow.getText())));
        Activity after = Screens.start(list);
        assertTrue(Pages.until(() -> after.findViewById(R.id.recycler) != null
                && ((RecyclerView) after.findViewById(R.id.recycler)).getAdapter() != null));
        Screens.idle(300);
        assertNull(Pages.find(after, "晒晒你家的毛孩子"));
    }
}
