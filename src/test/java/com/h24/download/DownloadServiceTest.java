/*
 * Opens the in-app browser on a test page and reads the page's apk and txt link URLs with Jsoup.
 * Each URL is fed into the WebView's download listener, as a link that answers with a file would
 * do, and the prompt is confirmed. For the apk, the started service intent is found and run by
 * hand, and the DownloadManager queue is checked for the URL and saved name. For the text file,
 * the test waits until the file in the app's download folder reaches the served size, then
 * compares bytes.
 */
package com.h24.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.AppDirs;
import com.h24.melrotix.Pages;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

/**
 * The download links of a page in the in-app browser: after the user confirms, an apk goes to the download
 * service, which hands it to the system's DownloadManager under its own name; any other file is fetched into
 * the app's download folder.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void pageDownloadLinksGoToTheServiceOrTheDownloadFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String pageUrl = TestApp.server().baseUrl() + "/static/page/download.html";
        Activity browser = Screens.start(BrowserActivity.createIntent(pageUrl, "办事指南", 0));
        // Jsoup fetches the same page on its own; abs:href resolves the relative links against
        // pageUrl.
        Document page = Jsoup.connect(pageUrl).get();
        String apk = page.select("a[href$=.apk]").attr("abs:href");
        String text = page.select("a[href$=.txt]").attr("abs:href");
        // a link that answers with a file ends in the WebView's download listener
        DownloadListener downloads = shadowOf((WebView) browser.findViewById(R.id.web_view)).getDownloadListener();

        // The arguments are url, user agent, content disposition, mime type and length. Both links
        // use the same generic mime type, so the split between service and folder cannot rest on
        // it.
        downloads.onDownloadStart(apk, "ua", "", "application/octet-stream", 0);
        assertTrue(Screens.tap("下载", 1000));
        // Robolectric only records started services, and other services may come first, so the
        // queue is drained until the DownloadService intent appears.
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !DownloadService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Robolectric does not run recorded services. The service is built with the captured
        // intent, and onStartCommand is driven by hand with flags 0 and startId 1.
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor queued = manager.query(new DownloadManager.Query())) {
            assertTrue(queued.moveToFirst());
            assertEquals(apk, queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
            String saved = queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            assertTrue(saved, saved.endsWith("/guide.apk"));
        }

        downloads.onDownloadStart(text, "ua", "", "application/octet-stream", 0);
        assertTrue(Screens.tap("下载", 1000));
        File saved = new File(AppDirs.getDownloadDir(), "guide.txt");
        // The test fetches the same file itself to know the expected bytes.
        byte[] served = new URL(text).openStream().readAllBytes();
        // Polls until the saved file reaches the served length, since the fetch finishes in the
        // background; the contents are then compared byte for byte.
        assertTrue(Pages.until(() -> saved.length() == served.length));
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
    }
}
