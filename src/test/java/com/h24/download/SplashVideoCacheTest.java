package com.h24.download;


import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drabetro.qjwb.StartTest;
import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.AppDirs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start caches the splash screen's next video (the server's nextPageUrl) by a background job: after it ran,
 * the video's URL gives a local file; the folder keeps at most ten files, dropping the oldest.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashVideoCacheTest {

    @Test
    public void startPreloadsTheNextVideoAndTheOldestFilesGo() throws Exception {
        File dir = new File(AppDirs.getSplashVideoDir());
        File oldest = null;
        for (int i = 0; i < 11; i++) {
            File f = new File(dir, "old" + i);
            assertTrue(f.createNewFile());
            assertTrue(f.setLastModified(1_000_000_000_000L + i * 1000L));
            if (i == 0) {
                oldest = f;
            }
        }
        StartTest.startMain();
        String url = TestApp.server().baseUrl() + "/static/video/splash.mp4";
        String path = null;
        for (int t = 0; t < 10000 && path == null; t += 100) {
            Screens.idle(100);
            path = new SplashVideoCache().getCachedPath(url);
        }
        assertNotNull(path);
        assertTrue(new File(path).length() > 0);
        assertFalse(oldest.exists());
    }
}
