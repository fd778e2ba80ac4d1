/*
 * Each test starts the app through StartTest.startMain, taps tabs of the bottom bar by their view
 * names and then reads MainActivity's currentFragment and getCurrentTabIndex. The open helper
 * checks a switch from both sides: the new fragment has the expected class, is visible and is
 * shown on screen, while the fragment in front before the tap is now hidden. The tabs are indexed
 * 1 to 5, from news to me. linksOpenTheirTab calls onNewIntent directly, as a relaunch of the
 * singleTask activity would.
 */
package com.drabetro.qjwb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.constant.ExtraKeys;

import com.drabetro.qjwb.start.Screens;
import com.h24.city_calendar.fragment.CityCalendarFragment;
import com.h24.me.fragment.MineFragment;
import com.h24.reporter.ReporterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.channel.HomeChannelFragment;
import community.ui.CommunityFragment;

/** Each tab of MainActivity's bar opens its page: the tab's fragment is shown, the one before is hidden. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTabsTest {

    /**
     * The fragment in front is read before the tap. The tap waits 0 ms, so the tab view must
     * already exist; the 1500 ms idle lets the fragment switch settle.
     */
    private static Fragment open(MainActivity main, String tab, int index, Class<? extends Fragment> type) {
        Fragment before = main.currentFragment;
        assertTrue(tab, Screens.tap(tab, 0));
        Screens.idle(1500);
        Fragment shown = main.currentFragment;
        assertEquals(index, main.getCurrentTabIndex());
        assertTrue(String.valueOf(shown), type.isInstance(shown));
        assertTrue(shown.isVisible());
        assertTrue(shown.getView().isShown());
        assertFalse(before.isVisible());
        return shown;
    }

    @Test
    public void newsTab() throws Exception {
        MainActivity main = StartTest.startMain();
        open(main, "tab_main_me", 5, MineFragment.class);
        // Going to the me tab first leaves news hidden, so it must be shown again here.
        Fragment news = open(main, "tab_main_news", 1, HomeChannelFragment.class);
        // the page made at the start is shown again, not made anew
        assertEquals(news, main.getSupportFragmentManager().findFragmentByTag("1"));
        assertNotNull(Screens.find("城区新增十条公交线路 方便市民出行"));
    }

    @Test
    public void cityCalendarTab() throws Exception {
        open(StartTest.startMain(), "tab_main_city_calendar", 2, CityCalendarFragment.class);
    }

    @Test
    public void reporterTab() throws Exception {
        open(StartTest.startMain(), "tab_main_reporter", 3, ReporterFragment.class);
        // The reporter tab must also show its large button.
        assertTrue(Screens.find("iv_tab_reporter_big").isShown());
    }

    @Test
    public void communityTab() throws Exception {
        open(StartTest.startMain(), "tab_main_help", 4, CommunityFragment.class);
    }

    @Test
    public void mineTab() throws Exception {
        open(StartTest.startMain(), "tab_main_me", 5, MineFragment.class);
    }

    /** Links hand MainActivity (singleTask) a new intent: a tab number, or the plaza's path, opens that tab. */
    @Test
    public void linksOpenTheirTab() throws Exception {
        MainActivity main = StartTest.startMain();
        // A tabPosition extra of 3 must select the reporter tab.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra(ExtraKeys.tabPosition, 3));
        Screens.idle(1000);
        assertEquals(3, main.getCurrentTabIndex());
        assertTrue(main.currentFragment instanceof ReporterFragment);
        // The plaza URL must select tab 4 and page 1 of that fragment's ViewPager.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://qjwb.app/main/melrotix/plaza")));
        Screens.idle(1500);
        assertEquals(4, main.getCurrentTabIndex());
        assertTrue(main.currentFragment.isVisible());
        assertEquals(1, ((ViewPager) main.currentFragment.getView().findViewById(R.id.view_pager)).getCurrentItem());
    }
}
