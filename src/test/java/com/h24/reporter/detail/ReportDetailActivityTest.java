package com.h24.reporter.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;
import com.h24.userhome.UserHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tip's detail page (from a tip of the reporter tab) shows the tip and its comments from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailActivityTest {

    @Test
    public void showsTipAndComments() throws Exception {
        Screens.start(ReportDetailActivity.createIntent(3001));
        assertNotNull(Shown.soon("江边的风"));
        // the comments come below the tip and its progress: scrolled to, as a user does
        assertTrue(Pages.until(() -> Shown.inList("recycler", "说得好，支持！") != null));
    }

    /** A tap on the tip author's name opens the author's page, as a tap on the avatar does. */
    @Test
    public void authorNameOpensAuthorPage() throws Exception {
        Activity detail = Screens.start(ReportDetailActivity.createIntent(3001));
        Shown.click("江边的风");
        assertEquals(UserHomeActivity.class, Screens.follow(detail, 1000).getClass());
    }
}
