/*
 * Launches the e-paper page through EPaperActivity.start from a plain FragmentActivity, picks up
 * the started activity, and checks that its web view loaded the e-paper address from ServerUrls.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.url.ServerUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** Reading the paper (menu of the mine tab) opens the e-paper address in the page's web view. */
@RunWith(RobolectricTestRunner.class)
public class EPaperActivityTest {

    @Test
    public void loadsEPaper() throws Exception {
        Activity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EPaperActivity.start(mine);
        // follow picks up the activity that mine started, so the web view lookup below runs
        // against the e-paper page.
        Screens.follow(mine, 200);
        assertEquals(ServerUrls.getEPaperUrl(), shadowOf((WebView) Screens.find("webview_epaper")).getLastLoadedUrl());
    }
}
