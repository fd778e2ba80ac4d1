package com.drabetro.qjwb;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.LruCache;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The program's start: the launcher, the privacy consent, then MainActivity with the news tab's items. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher as the system does, agrees to the privacy terms and follows to MainActivity. */
    static MainActivity startMain() throws Exception {
        freshInstall();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Screens.start(launcher);
        assertTrue(splash instanceof SplashActivity);
        assertTrue("privacy dialog", Screens.tap("btn_agree", 3000));
        Activity top = Screens.follow(splash, 4000);
        assertTrue(top.getClass().getName(), top instanceof MainActivity);
        // the integrity warning of a build that is not the official one, dismissed as a user would
        Screens.tap("btn_tip_ok", 0);
        return (MainActivity) top;
    }

    /**
     * Robolectric keeps static fields from test to test while each test has a new Application and new
     * preferences and its own clock: the settings helper cached in the last test and the click times it left
     * are dropped, as a new process would have none.
     */
    static void freshInstall() throws ReflectiveOperationException {
        Field instance = PreferencesHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field clicks = RateLimiter.class.getDeclaredField("cache");
        clicks.setAccessible(true);
        ((LruCache<?, ?>) clicks.get(null)).evictAll();
        Field last = RateLimiter.class.getDeclaredField("lastCallTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @Test
    public void launcherReachesNewsTabWithServerItems() throws Exception {
        MainActivity main = startMain();
        Screens.idle(2000);
        assertTrue(main.currentFragment instanceof app.home.channel.HomeChannelFragment);
        assertNotNull(Screens.tree(), Screens.find("城区新增十条公交线路 方便市民出行"));
    }
}
