package com.drabetro.qjwb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.LruCache;
import android.widget.TextView;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.net.request.GuestSessionRequest;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.activity.ActivityStack;
import com.drabetro.qjwb.ui.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The program's start: the launcher, the privacy consent, then MainActivity with the news tab's items. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher as the system does, agrees to the privacy terms and follows to MainActivity. */
    public static MainActivity startMain() throws Exception {
        freshInstall();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Screens.start(launcher);
        assertTrue(splash instanceof SplashActivity);
        assertTrue("privacy dialog", Screens.tap("btn_agree", 3000));
        Activity top = Screens.follow(splash, 4000);
        assertTrue(top.getClass().getName() + "\n" + Screens.tree(), top instanceof MainActivity);
        // the integrity warning of a build that is not the official one, dismissed as a user would
        Screens.tap("btn_tip_ok", 0);
        return (MainActivity) top;
    }

    /**
     * Robolectric keeps static fields from test to test while each test has a new Application, new
     * preferences and its own clock: the settings helper and user cached in the last test, the click
     * times, the guest session request in flight, the event subscribers and the activity stack it left
     * are dropped, as a new process would have none.
     */
    public static void freshInstall() throws ReflectiveOperationException {
        for (Class<?> singleton : new Class<?>[]{PreferencesHelper.class, UserBiz.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field clicks = RateLimiter.class.getDeclaredField("cache");
        clicks.setAccessible(true);
        ((LruCache<?, ?>) clicks.get(null)).evictAll();
        Field last = RateLimiter.class.getDeclaredField("lastCallTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field requesting = GuestSessionRequest.class.getDeclaredField("isRequesting");
        requesting.setAccessible(true);
        requesting.setBoolean(null, false);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // the activity stack watches the Application it was first made for: made anew for this test's one
        Field stack = ActivityStack.class.getDeclaredField("instance");
        stack.setAccessible(true);
        stack.set(null, null);
        ActivityStack.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void launcherReachesNewsTabWithServerItems() throws Exception {
        MainActivity main = startMain();
        Screens.idle(2000);
        assertTrue(main.currentFragment instanceof app.home.channel.HomeChannelFragment);
        assertNotNull(Screens.tree(), Screens.find("城区新增十条公交线路 方便市民出行"));
    }

    @Test
    public void tabNamesComeFromTheServersNavigation() throws Exception {
        MainActivity main = startMain();
        Screens.idle(1000);
        assertEquals("新闻", ((TextView) main.findViewById(R.id.tv_tab_news)).getText().toString());
        assertEquals("报料", ((TextView) main.findViewById(R.id.tv_tab_reporter)).getText().toString());
    }

    @Test
    public void consentIsAskedOnlyOnce() throws Exception {
        startMain();
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertNull(Screens.find("btn_agree"));
        assertTrue(Screens.follow(splash, 8000) instanceof MainActivity);
    }
}
