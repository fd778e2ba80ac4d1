/*
 * Opens the theme screen through ThemeActivity.start from a host, which Screens.startFrom captures
 * as an intent. It then sets up WeChat and the share SDK and waits for a column from the server.
 * Sharing through the nav button must end in an ACTION_SEND intent whose text carries a link.
 */
package com.h24.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** A focus-image theme (opened from OuterBridgeActivity): its columns from the server; sharing ends in the share result. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Test
    public void showsItsColumnsAndShares() throws Exception {
        Screens.start(Screens.startFrom(host -> ThemeActivity.start(host, 1), ThemeActivity.class));
        ShareCardActivityTest.installWeChat();
        assertNotNull(Screens.await("财经速递", 30000));
        Screens.click(Screens.find("iv_nav_share"));
        Screens.touch(Screens.await("微信", 3000));
        Intent sent = Screens.started(null);
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Checks only that the shared text contains a link, not which one.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("http"));
    }
}
