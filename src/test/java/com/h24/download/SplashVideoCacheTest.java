package com.h24.download;


import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.AppDirs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;

/**
 * The splash screen's next video is cached by a background job: after it ran, the video's URL gives a local
 * file; the folder keeps at most ten files, dropping the oldest.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashVideoCacheTest {

    @Test
    public void preloadedVideoIsFoundByItsUrlAndTheOldestFilesGo() throws IOException {
        // on a device the manifest's start-up provider sets WorkManager up (WorkManagerInitializer); Robolectric starts no provider
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder()
                    .setDefaultProcessName(RuntimeEnvironment.getApplication().getPackageName()).build());
        }
        // a device on a network that reaches the internet (WorkManager waits for a validated one)
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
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
        String url = System.getProperty("qjwb.server") + "/static/share.png?splash=" + System.nanoTime();
        SplashVideoCache.preload(url);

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
