/*
 * Tests CityCalendarFragment hosted in a bare AppCompatActivity. The fragment goes into a frame
 * with the main content id under tag "2", and the test idles while its home page loads from the
 * test server. The tests check the header, services, topic and classify tabs of that page. They
 * also check that a day tapped in the week strip leads to a child DayActivityFragment listing only
 * that weekday's activities, and that the day card opens by itself only on a day's first visit.
 * The last two tests cover TopicAdapter on its own and removing the fragment while the card is
 * still loading.
 */
package com.h24.city_calendar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.h24.city_calendar.widget.SecondFloorRefreshLayout;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.calendar.adapter.TopicAdapter;
import app.util.DayChecker;
import com.h24.common.bean.ArticleItemBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CityCalendarFragmentTest {

    /** The calendar tab, added as MainActivity.switchTab adds it. */
    private static SecondFloorRefreshLayout showTab() {
        // setup() brings the activity to resumed, so the fragment can be added and shown at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout content = new FrameLayout(host);
        // The frame needs the id the transaction adds into.
        content.setId(R.id.fl_main_content);
        host.setContentView(content);
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main_content, new CityCalendarFragment(), "2").commitAllowingStateLoss();
        // The 3000 ms idle lets the server responses and the layout that follows finish before
        // anything is asserted.
        Screens.idle(3000);
        return host.findViewById(R.id.refresh_layout);
    }

    /** Header (today's day card), services, topic and classify tabs of the stand-in's home page. */
    @Test
    public void showsTheHomePageOfTheStandIn() {
        showTab();
        // The Chinese month name and the two-digit day both come from the current date, so the
        // header must show today.
        assertNotNull(Screens.find(new SimpleDateFormat("MMMM", Locale.CHINA).format(new Date())));
        assertEquals(new SimpleDateFormat("dd").format(new Date()), ((TextView) Screens.find("tv_day")).getText().toString());
        assertNotNull(Screens.find("公交查询"));
        assertNotNull(Screens.find("专题：聚焦城市更新"));
        assertNotNull(Screens.find("城市交响音乐会"));
        assertNotNull(Screens.find("运动"));
    }

    /** Each day of the week strip lists the activities held on that day of the week. */
    @Test
    public void eachDayOfTheWeekListsItsActivities() {
        SecondFloorRefreshLayout tab = showTab();
        // The dayOfWeek argument lets day() find the page independently of the strip's order.
        View monday = day(tab, "周一", Calendar.MONDAY);
        // Pages.until retries, because each day page loads its own list after the tap.
        assertTrue(Pages.until(() -> Pages.find(monday, "全民健身羽毛球赛") != null));
        // Finding Monday's item while the Saturday-only item is absent shows the list is filtered
        // by weekday.
        assertNull(Pages.find(monday, "周末亲子农场体验活动"));

        View saturday = day(tab, "周六", Calendar.SATURDAY);
        assertTrue(Pages.until(() -> Pages.find(saturday, "周末亲子农场体验活动") != null));
        assertNull(Pages.find(saturday, "全民健身羽毛球赛"));
    }

    /** Taps the day of that name in the strip; the page of that day. */
    private static View day(View tab, String name, int dayOfWeek) {
        Screens.click(Pages.find(tab.findViewById(R.id.rv_weeks), name));
        Fragment calendar = ((FragmentActivity) tab.getContext()).getSupportFragmentManager().findFragmentByTag("2");
        Calendar day = Calendar.getInstance();
        // Day pages are child fragments of the tab; the one whose "selected_date_time" argument
        // falls on the wanted weekday is returned.
        for (Fragment page : calendar.getChildFragmentManager().getFragments()) {
            if (page instanceof DayActivityFragment) {
                day.setTimeInMillis(page.requireArguments().getLong("selected_date_time"));
                if (day.get(Calendar.DAY_OF_WEEK) == dayOfWeek) {
                    return page.getView();
                }
            }
        }
        // Reached when no day page matches, for example because the tap in the strip did not
        // produce one.
        throw new AssertionError("no page for " + name);
    }

    /** The day card (second floor) opens by itself on the first visit of a day only, and its back button closes it. */
    @Test
    public void dayCardOpensOnTheFirstVisitOfTheDay() {
        // The card is turned on and a long-past last day is saved, so today counts as a first
        // visit.
        PreferencesHelper.getInstance().putValue(PrefKeys.SHOW_DAILY_CARD, true).apply();
        PreferencesHelper.getInstance().putValue(DayChecker.lastDayKey, "2000-01-01").apply();
        SecondFloorRefreshLayout first = showTab();
        assertTrue(first.secondFloorOpened);
        assertTrue(Screens.tap("ll_back", 1000));
        Screens.idle(500);
        assertFalse(first.secondFloorOpened);

        // A second tab in the same test finds today already recorded as the last day, so the card
        // stays closed.
        assertFalse(showTab().secondFloorOpened);
    }

    /** A topic's article without a tag shows in the topic list like any other. */
    @Test
    public void aTopicArticleWithoutATagShows() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        host.setContentView(list);
        ArticleItemBean article = new ArticleItemBean();
        article.setListTitle("社区食堂开进小区");
        ArrayList<ArticleItemBean> articles = new ArrayList<>();
        articles.add(article);
        // The article has only a title and no tag set, which is the case under test.
        list.setAdapter(new TopicAdapter(articles));
        Screens.idle(500);
        // Screens.tree() is the failure message, so a failure dumps the view tree.
        assertNotNull(Screens.tree(), Pages.find(list, "社区食堂开进小区"));
    }

    /** Leaving the tab right after the day card arrives, before the card opens by itself, does not crash. */
    @Test
    public void leavingRightAfterTheDayCardArrives() {
        PreferencesHelper.getInstance().putValue(PrefKeys.SHOW_DAILY_CARD, true).apply();
        PreferencesHelper.getInstance().putValue(DayChecker.lastDayKey, "2000-01-01").apply();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout content = new FrameLayout(host);
        content.setId(R.id.fl_main_content);
        host.setContentView(content);
        Fragment tab = new CityCalendarFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, tab, "2").commitAllowingStateLoss();
        // The heart count "128" from the server shows that the card's data has arrived, which is
        // the moment just before it would open by itself.
        assertTrue(Screens.waitFor(() -> host.findViewById(R.id.tv_heart_count) != null
                && "128".contentEquals(((TextView) host.findViewById(R.id.tv_heart_count)).getText()), 10000, 50));
        // commitNow removes the fragment at once, so any opening still pending runs after the
        // fragment is gone.
        host.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        // The idle gives that pending work its chance to run against the removed fragment.
        Screens.idle(1000);
        // A null refresh layout shows the fragment's view has been taken off the screen.
        assertNull(host.findViewById(R.id.refresh_layout));
    }
}
