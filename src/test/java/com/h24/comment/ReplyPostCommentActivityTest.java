package com.h24.comment;

import static org.junit.Assert.assertNotNull;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Replying to a comment on a community post (the mine tab's reply messages): the reply, and the reply box addressed to the commenter. */
@RunWith(RobolectricTestRunner.class)
public class ReplyPostCommentActivityTest {

    @Test
    public void showsTheReplyAndOpensTheReplyBox() throws Exception {
        Screens.start(ReplyPostCommentActivity.createIntent(7, "小区停车难怎么办", ReplyCommentActivityTest.message()));
        assertNotNull(Screens.await("已经在落实了", 30000));
        Screens.find("comment_bar").performClick();
        assertNotNull(Screens.await("回复 江边的风：", 3000));
    }
}
