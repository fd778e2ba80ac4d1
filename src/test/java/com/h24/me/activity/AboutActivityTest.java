/*
 * Starts the about screen and checks the address its web view last loaded.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The about page loads the server's about page (the stand-in's address) in its web view. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void loadsAboutPageOfServer() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        String url = shadowOf((WebView) Screens.find("webview_about")).getLastLoadedUrl();
        // The address must begin with the server base from the qjwb.server property and contain
        // the about path with a ver query. The assert message is the address itself, so a failure
        // shows what was loaded.
        assertTrue(url, url.startsWith(System.getProperty("qjwb.server")) && url.contains("/homepage/about?ver="));
    }
}
