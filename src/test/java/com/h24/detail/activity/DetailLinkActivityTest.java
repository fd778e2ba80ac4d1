/*
 * Starts the link page with an id, a page URL on the test server and a title, and waits for the
 * column text from the server. It then checks through Robolectric's WebView shadow that the same
 * URL was the last one loaded.
 */
package com.h24.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Link and live articles (docType 4, 8): the page loads the article's link and shows its column from the server. */
@RunWith(RobolectricTestRunner.class)
public class DetailLinkActivityTest {

    @Test
    public void loadsTheLinkAndShowsTheColumn() throws Exception {
        String url = TestApp.server().baseUrl() + "/static/page/article.html";
        Screens.start(DetailLinkActivity.createIntent(1011, url, "图书馆延长开放时间的通知"));
        assertNotNull(Screens.await("生活服务", 30000));
        WebView web = (WebView) Screens.find("webview_linkdraft");
        // The shadow records loaded URLs, so this compares the URL the page asked for, not any
        // rendered content.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
