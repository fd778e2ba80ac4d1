package com.h24.city_calendar.fragment;

import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityCalendarFragmentTest {

    /** The calendar tab, added as MainActivity.switchTab adds it: header, services, topic and classify tabs. */
    @Test
    public void showsTheHomePageOfTheStandIn() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout content = new FrameLayout(host);
        content.setId(R.id.fl_main_content);
        host.setContentView(content);
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main_content, new CityCalendarFragment(), "2").commitAllowingStateLoss();
        Screens.idle(3000);
        System.out.println(Screens.tree());
        assertNotNull(Screens.find("六月"));
        assertNotNull(Screens.find("公交查询"));
        assertNotNull(Screens.find("专题：聚焦城市更新"));
        assertNotNull(Screens.find("城市交响音乐会"));
        assertNotNull(Screens.find("运动"));
    }
}
