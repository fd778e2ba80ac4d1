/*
 * Hosts a pager of month pages that cover roughly the half year before and after the current
 * moment, one CalendarMonthFragment per month created by MonthPagerAdapter. Callers run
 * setAllSelected, setListener and scrollToMonth after onCreateView, since the last two use the
 * binding and adapter it creates. scrollToMonth moves to the page for the requested month and
 * gives the adapter the reference instant that new pages use to mark their selected cell. The
 * title follows the visible page, and the all-dates tab sends the listener a synthetic day in
 * place of a real date.
 */
package com.h24.city_calendar.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CalendarBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarSelectDateFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private CalendarBinding binding;
    private MonthPagerAdapter monthAdapter;
    private List<Date> dates;
    private CalendarPopup.OnDateSelectListener listener;
    /**
     * The formatter is static and shared by formatDate and isSameDay, so comparisons work at day
     * granularity.
     */
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat titleFormat = new SimpleDateFormat("y年M月");
    private Calendar currentMonth;
    private boolean allSelected;

    public static String formatDate(Date date) {
        return dayFormat.format(date);
    }

    /**
     * Two instants count as the same day when their yyyyMMdd strings match, so 00:10 and 23:50 of
     * one day give true. Two nulls give true, and one null gives false.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null && date2 == null) {
            return true;
        }
        if (date1 != null && date2 != null) {
            return dayFormat.format(date1).equals(dayFormat.format(date2));
        }
        return false;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public void setListener(CalendarPopup.OnDateSelectListener listener) {
        this.listener = listener;
        // Needs onCreateView to have run, because monthAdapter and binding are created there.
        monthAdapter.setSelection(listener, allSelected);
        binding.tvAllDate.setSelected(allSelected);
    }

    public void scrollToMonth(final Calendar c) {
        currentMonth = c;
        // A linear search for the page whose year and month match c; if none matches, the pager
        // stays where it is.
        for (int i = 0; i < dates.size(); i++) {
            final Date date = dates.get(i);
            Calendar itemMonth = Calendar.getInstance();
            itemMonth.setTime(date);
            if (itemMonth.get(Calendar.YEAR) == currentMonth.get(Calendar.YEAR)
                    && itemMonth.get(Calendar.MONTH) == currentMonth.get(Calendar.MONTH)) {
                binding.calendarMonthViewPager.setCurrentItem(i);
                // Page 0 is already current, so the title is filled in by calling the page
                // callback directly.
                if (i == 0) {
                    onPageSelected(0);
                }
                break;
            }
        }
        // getItem passes this instant to each new page, where buildMonth uses it to pick the
        // selected cell.
        monthAdapter.setCurrentMonth(c);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_date:
                if (null != listener) {
                    allSelected = true;
                    // The synthetic day is marked disabled, in-month and today, with the current
                    // moment as its date.
                    CalendarItem.CalendarDay calendarDay = new CalendarItem.CalendarDay("全部");
                    calendarDay.disabled = true;
                    calendarDay.inMonth = true;
                    calendarDay.today = true;
                    calendarDay.date = Calendar.getInstance().getTime();
                    listener.onDateSelected(calendarDay);
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = CalendarBinding.inflate(inflater, container, false);
        binding.tvAllDate.setOnClickListener(this);
        // Date range of the calendar: past half year to next half year
        dates = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // Example: the loop steps by one month from 183 days ago until it reaches 183 days ahead,
        // which gives twelve or thirteen pages depending on month lengths. Calendar.add can
        // shorten the day of month on the way, but only each entry's year and month are used.
        c.add(Calendar.DAY_OF_YEAR, -183);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_YEAR, 183);
        while (c.before(end)) {
            dates.add(c.getTime());
            c.add(Calendar.MONTH, 1);
        }
        binding.tvAllDate.setSelected(allSelected);
        // The child fragment manager is used because the month pages are nested inside this
        // fragment.
        monthAdapter = new MonthPagerAdapter(getChildFragmentManager(), dates);
        binding.calendarMonthViewPager.setAdapter(monthAdapter);
        binding.calendarMonthViewPager.addOnPageChangeListener(this);
        return binding.getRoot();
    }

    @Override
    public void onPageSelected(int position) {
        Calendar c = Calendar.getInstance();
        c.setTime(dates.get(position));
        binding.calendarCurMonth.setText(titleFormat.format(c.getTime()));
        c.add(Calendar.MONTH, -1);
        c.add(Calendar.MONTH, 2);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Creates month pages on demand from the month list; listener, allSelected and currentMonth
     * must be set before the first page is requested.
     */
    static class MonthPagerAdapter extends FragmentStatePagerAdapter {
        private List<Date> dates;
        private CalendarPopup.OnDateSelectListener listener;
        private Calendar currentMonth;
        private boolean allSelected;

        public MonthPagerAdapter(FragmentManager fm, List<Date> dateList) {
            super(fm);
            dates = dateList;
        }

        @Override
        public Fragment getItem(int position) {
            Date date = dates.get(position);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            CalendarMonthFragment f = CalendarMonthFragment.newInstance(
                c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                currentMonth.getTimeInMillis());
            // configure runs before the page's view exists, so its grid receives both the listener
            // and the selectable flag.
            f.configure(listener, allSelected);
            return f;
        }

        public void setSelection(CalendarPopup.OnDateSelectListener l, boolean allSelected) {
            listener = l;
            this.allSelected = allSelected;
        }

        public void setCurrentMonth(Calendar c) {
            currentMonth = c;
        }

        @Override
        public int getCount() {
            return dates.size();
        }
    }
}
