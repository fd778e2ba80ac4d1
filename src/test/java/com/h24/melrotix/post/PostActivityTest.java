package com.h24.melrotix.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.qjwb.start.Screens;
import com.h24.melrotix.activity.GroupMainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Posting from the community tab: the post goes to the server and its group page shows it. */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {

    @Test
    public void postReachesTheServerAndShowsInItsGroup() throws Exception {
        Activity post = Screens.start(PostActivity.newIntent(PostActivity.FROM_TYPE_GROUP));
        Screens.idle(1000);
        // No group was given: the server's default group is taken.
        assertEquals("发布到: 城市生活", ((TextView) Screens.find("tv_post_group")).getText().toString());

        String title = "新帖 " + System.nanoTime();
        ((EditText) Screens.find("et_title")).setText(title);
        ((EditText) Screens.find("et_content")).setText("路口的红绿灯坏了");
        assertTrue(Screens.find("tv_submit").isEnabled());
        Screens.tap("tv_submit", 0);
        Screens.idle(1000);
        assertTrue(post.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        Screens.start(GroupMainPageActivity.newIntent("901"));
        Screens.idle(1000);
        assertNotNull(Screens.find(title));
    }
}
