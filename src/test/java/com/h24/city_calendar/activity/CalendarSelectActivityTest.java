/*
 * Tests the calendar select page opened through createIntent(flag, time). With the all-dates flag,
 * the classify tabs and the first tab's list load from the test server. With a given day, the date
 * picker fragment opens on that day's month. Two tests reach into the picker's ViewPager, click
 * the grid cell of the 15th, and read CalendarItem.CalendarDay.getSelectedDay() to check that the
 * pick survives reopening the picker and recreating the activity.
 */
package com.h24.city_calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.h24.city_calendar.calendar.CalendarItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarSelectActivityTest {

    /** The menu's "all dates" entry: classify tabs from the stand-in, and the first tab's activities. */
    @Test
    public void showsClassifyTabsAndTheActivitiesOfTheFirst() throws Exception {
        // true with 0L opens the all-dates entry with no day chosen.
        Screens.start(CalendarSelectActivity.createIntent(true, 0L));
        Screens.idle(2000);
        assertNotNull(Screens.find("运动"));
        assertNotNull(Screens.find("城市交响音乐会"));
    }

    /** The date picker opens on the month of the chosen day; a day picked there is the one chosen next time. */
    @Test
    public void datePickerOpensOnTheChosenMonthAndKeepsThePickedDay() throws Exception {
        Calendar chosen = Calendar.getInstance();
        // Day 3 keeps the starting day away from 15, so finding 15 selected later proves the click
        // took effect.
        chosen.set(Calendar.DAY_OF_MONTH, 3);
        AppCompatActivity select = (AppCompatActivity) Screens.start(CalendarSelectActivity.createIntent(false, chosen.getTimeInMillis()));
        assertTrue(Screens.tap("iv_calendar_date", 1000));
        TextView month = (TextView) Screens.await("calendar_cur_month", 3000);
        // The label is formatted "y年M月"; for example, June 2024 reads "2024年6月".
        assertEquals(new SimpleDateFormat("y年M月").format(chosen.getTime()), month.getText().toString());

        Fragment picker = select.getSupportFragmentManager().findFragmentById(R.id.calendar_fragment);
        ViewPager pager = picker.getView().findViewById(R.id.calendar_month_ViewPager);
        // For a position it already holds, instantiateItem returns that page's existing fragment,
        // whose view is the month grid.
        Fragment page = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        RecyclerView grid = (RecyclerView) page.getView();
        Calendar first = (Calendar) chosen.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid begins on the Sunday on or before the 1st, so the 1st sits at DAY_OF_WEEK −
        // SUNDAY and the 15th sits fourteen cells later. For example, a month whose 1st is a
        // Saturday (7) puts the 1st at cell 6 and the 15th at cell 20.
        int fifteenth = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 14;
        // The idle lets the grid lay out, so the view holder for that position exists.
        Screens.idle(300);
        grid.findViewHolderForAdapterPosition(fifteenth).itemView.performClick();
        Screens.idle(500);
        // Picking a day is expected to close the picker.
        assertNull(Screens.find("calendar_cur_month"));

        assertTrue(Screens.tap("iv_calendar_date", 1500));
        assertNotNull(Screens.await("calendar_cur_month", 3000));
        Calendar selected = Calendar.getInstance();
        selected.setTime(CalendarItem.CalendarDay.getSelectedDay().date);
        assertEquals(15, selected.get(Calendar.DAY_OF_MONTH));
        // The month is checked as well, so a 15th picked from some other month would fail.
        assertEquals(chosen.get(Calendar.MONTH), selected.get(Calendar.MONTH));
    }

    /** A day picked in the date picker stays chosen when the screen is recreated (a rotation). */
    @Test
    public void pickedDayStaysAfterRecreation() {
        // The controller is kept because recreate() is called on it later.
        ActivityController<CalendarSelectActivity> controller = Robolectric.buildActivity(CalendarSelectActivity.class,
                CalendarSelectActivity.createIntent(true, 0L)).setup();
        Screens.idle(500);
        Screens.click(controller.get().findViewById(R.id.iv_calendar_date));
        assertNotNull(Screens.await("calendar_cur_month", 3000));
        Fragment picker = controller.get().getSupportFragmentManager().findFragmentById(R.id.calendar_fragment);
        ViewPager pager = picker.getView().findViewById(R.id.calendar_month_ViewPager);
        Fragment page = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        // The current month is the one this picker is expected to show for an intent that carries
        // no day.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int fifteenth = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 14;
        Screens.idle(300);
        ((RecyclerView) page.getView()).findViewHolderForAdapterPosition(fifteenth).itemView.performClick();
        Screens.idle(500);

        // Destroys the activity and builds it again, as a rotation does.
        controller.recreate();
        Screens.idle(500);
        Screens.click(controller.get().findViewById(R.id.iv_calendar_date));
        // The all-dates entry must not be selected, so the page has not fallen back to all dates
        // after recreation.
        assertFalse(Screens.await("tv_all_date", 3000).isSelected());
        Calendar selected = Calendar.getInstance();
        selected.setTime(CalendarItem.CalendarDay.getSelectedDay().date);
        assertEquals(15, selected.get(Calendar.DAY_OF_MONTH));
    }
}
