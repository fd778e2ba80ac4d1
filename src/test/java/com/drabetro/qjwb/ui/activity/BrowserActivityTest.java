package com.drabetro.qjwb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-app browser that articles, ads and chat cards open: it loads the page under the title it was given. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void loadsThePageUnderItsTitle() throws Exception {
        String url = TestApp.server().baseUrl() + "/static/activity.html";
        Activity browser = Screens.start(BrowserActivity.createIntent(url, "端午活动", 0));

        assertNotNull(Screens.tree(), Screens.find("端午活动"));
        WebView web = browser.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
