package com.h24.reporter.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A comment's floor (expanded from a tip's comment that has replies) shows the comment and its replies. */
@RunWith(RobolectricTestRunner.class)
public class ReportCommentDetailActivityTest {

    @Test
    public void showsCommentWithReplies() throws Exception {
        Activity detail = Screens.start(ReportDetailActivity.createIntent(3001));
        // the comments come below the tip and its progress: scrolled to, as a user does
        assertTrue(Pages.until(() -> Shown.inList("recycler", "说得好，支持！") != null));
        Shown.clickContaining("点赞，越来越好了。");
        Activity floor = Screens.follow(detail, 200);
        assertEquals(ReportCommentDetailActivity.class, floor.getClass());
        assertNotNull(Shown.soon("说得好，支持！"));
    }
}
