package com.h24.city_calendar.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.h24.city_calendar.widget.SecondFloorRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.DayChecker;

@RunWith(RobolectricTestRunner.class)
public class CityCalendarFragmentTest {

    /** The calendar tab, added as MainActivity.switchTab adds it. */
    private static SecondFloorRefreshLayout showTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout content = new FrameLayout(host);
        content.setId(R.id.fl_main_content);
        host.setContentView(content);
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main_content, new CityCalendarFragment(), "2").commitAllowingStateLoss();
        Screens.idle(3000);
        return host.findViewById(R.id.refresh_layout);
    }

    /** Header, services, topic and classify tabs of the stand-in's home page. */
    @Test
    public void showsTheHomePageOfTheStandIn() {
        showTab();
        assertNotNull(Screens.find("六月"));
        assertNotNull(Screens.find("公交查询"));
        assertNotNull(Screens.find("专题：聚焦城市更新"));
        assertNotNull(Screens.find("城市交响音乐会"));
        assertNotNull(Screens.find("运动"));
    }

    /** The day card (second floor) opens by itself on the first visit of a day only, and its back button closes it. */
    @Test
    public void dayCardOpensOnTheFirstVisitOfTheDay() {
        PreferencesHelper.getInstance().putValue(PrefKeys.SHOW_DAILY_CARD, true).apply();
        PreferencesHelper.getInstance().putValue(DayChecker.lastDayKey, "2000-01-01").apply();
        SecondFloorRefreshLayout first = showTab();
        assertTrue(first.secondFloorOpened);
        assertTrue(Screens.tap("ll_back", 1000));
        Screens.idle(500);
        assertFalse(first.secondFloorOpened);

        assertFalse(showTab().secondFloorOpened);
    }
}
