package com.h24.melrotix.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.h24.melrotix.Pages;
import com.h24.melrotix.activity.GroupMainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Posting from the community tab: the post goes to the group chosen, and that group's page shows it. */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {

    @Test
    public void postReachesTheServerAndShowsInItsGroup() throws Exception {
        Activity post = Screens.start(PostActivity.newIntent(PostActivity.FROM_TYPE_GROUP));
        // No group was given: the server's default group is taken.
        assertNotNull(Pages.await(post, "发布到: 城市生活"));
        // Another group is chosen from the server's list.
        post.findViewById(R.id.tv_post_group).performClick();
        Screens.click(Screens.await("宠物之家", 10000));
        assertNotNull(Pages.await(post, "发布到: 宠物之家"));

        String title = "新帖 " + System.nanoTime();
        ((EditText) post.findViewById(R.id.et_title)).setText(title);
        ((EditText) post.findViewById(R.id.et_content)).setText("路口的红绿灯坏了");
        assertTrue(post.findViewById(R.id.tv_submit).isEnabled());
        post.findViewById(R.id.tv_submit).performClick();
        assertTrue(Pages.until(post::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        assertNotNull(Pages.await(Screens.start(GroupMainPageActivity.newIntent("905")), title));
    }
}
