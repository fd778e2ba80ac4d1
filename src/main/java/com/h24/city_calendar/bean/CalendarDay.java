/*
 * Builds calendar-day entries for a seven-day strip that starts today. getWeekDays advances a
 * Calendar one day at a time, and create turns each step into a CalendarDay with its date, weekday
 * label, day-of-month text and today and selected flags. When a day matches the selected
 * timestamp, create also records it in a static field that the whole class shares, so callers read
 * the chosen day through getSelectedDay after building the list.
 */
package com.h24.city_calendar.bean;

import com.h24.city_calendar.calendar.CalendarSelectDateFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarDay {
    public Date date;
    public boolean today;
    public boolean selected;
    public String weekday;
    public String dayText;
    /**
     * Shared by all instances. create only ever sets it and never clears it, so it keeps the last
     * match even after a later call finds no selected day.
     */
    private static CalendarDay selectedDay;


    public static CalendarDay getSelectedDay() {
        return selectedDay;
    }

    public static void setSelectedDay(CalendarDay selectedDay) {
        CalendarDay.selectedDay = selectedDay;
    }

    public static CalendarDay create(Calendar c, Calendar currentCalendar, long selectedDate) {
        CalendarDay date = new CalendarDay();
        // getTime returns a new Date, so when getWeekDays later moves c forward, the stored dates
        // do not change.
        date.date = c.getTime();
        // Compares the calendar day only, not the exact instant.
        date.today = CalendarSelectDateFragment.isSameDay(c.getTime(), currentCalendar.getTime());
        date.weekday = getWeekdayName(c.getTime());
        date.dayText = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        date.selected = CalendarSelectDateFragment.isSameDay(c.getTime(), new Date(selectedDate));
        // If more than one created day matches, the last one created becomes the static selection.
        if (date.selected) {
            setSelectedDay(date);
        }
        return date;

    }

    /**
     * dateToShow starts from the current instant and only moves in whole days, so every entry
     * keeps the current time of day. For example, called on a Monday with selectedDate on
     * Wednesday, entries 0 to 6 run Monday to Sunday and entry 2 is selected.
     */
    public static List<CalendarDay> getWeekDays(long selectedDate) {
        Calendar dateToShow = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        List<CalendarDay> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(create(dateToShow, currentCalendar, selectedDate));
            dateToShow.add(Calendar.DATE, 1);
        }
        return days;
    }

    public static String getWeekdayName(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String week = "";
        // Calendar numbers SUNDAY as 1 through SATURDAY as 7, so these branches cover a week that
        // starts on Sunday. A value that matches no branch returns the empty string.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            week = "周日";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            week = "周一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            week = "周二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            week = "周三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            week = "周四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            week = "周五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            week = "周六";
        }
        return week;
    }
}
