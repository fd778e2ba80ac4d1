/*
 * Tests that SplashVideoCacheService, given a URL in the "data" extra, downloads that file from
 * the local test server and stores the saved file's path in preferences keyed by the URL itself.
 * Each test polls the preferences until the path appears, since the download finishes on its own
 * schedule. It then compares file lengths against the served file on disk.
 */
package com.h24.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The splash video is downloaded into the app's cache, and its local path is kept under the video's URL.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashVideoCacheServiceTest {

    @Test
    public void videoIsSavedAndItsPathKeptUnderItsUrl() {
        // Any file the test server serves will do here, because only its bytes are compared.
        String url = TestApp.server().baseUrl() + "/static/audio/news.wav";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashVideoCacheService.class).putExtra("data", url);
        Robolectric.buildService(SplashVideoCacheService.class, intent).create().startCommand(0, 1);

        // The empty string means "not saved yet", both as the preference default and as the loop
        // condition.
        String path = "";
        // Polls for up to 10000 ms in 100 ms steps, idling between reads so posted work can run.
        for (int t = 0; t < 10000 && path.isEmpty(); t += 100) {
            Screens.idle(100);
            path = PreferencesHelper.getInstance().getString(url, "");
        }
        File saved = new File(path);
        // The path is the failure message, so a missing file shows where it was expected.
        assertTrue(path, saved.isFile());
        // An equal length to the file under stubs/server/data shows the whole download was
        // written.
        assertEquals(new File("stubs/server/data/static/audio/news.wav").length(), saved.length());
    }

    /** Two videos asked for one after the other: each keeps its own file under its own URL. */
    @Test
    public void twoVideosEachKeepTheirOwnPath() {
        String first = TestApp.server().baseUrl() + "/static/audio/news.wav";
        String second = TestApp.server().baseUrl() + "/static/img/card.png";
        // One instance gets both commands directly, so the second request arrives while the first
        // may still be downloading.
        SplashVideoCacheService service = Robolectric.buildService(SplashVideoCacheService.class).create().get();
        service.onStartCommand(new Intent().putExtra("data", first), 0, 1);
        service.onStartCommand(new Intent().putExtra("data", second), 0, 2);

        // Both keys must hold a non-empty path before any file is checked.
        assertTrue(Screens.waitFor(() -> !PreferencesHelper.getInstance().getString(first, "").isEmpty()
                && !PreferencesHelper.getInstance().getString(second, "").isEmpty(), 10000, 100));
        // The two served files differ in size, so matching each length shows that each URL points
        // at its own file rather than both sharing one path.
        assertEquals(new File("stubs/server/data/static/audio/news.wav").length(),
                new File(PreferencesHelper.getInstance().getString(first, "")).length());
        assertEquals(new File("stubs/server/data/static/img/card.png").length(),
                new File(PreferencesHelper.getInstance().getString(second, "")).length());
    }
}
