/*
 * Builds the day cells for one month page of a calendar: a block of six weeks that starts on the
 * Sunday on or before the first of the month, one CalendarDay per cell. Each cell is flagged as
 * inside the month, after the current moment, the current date, and selected when it is an
 * in-month cell on the same day as the instant passed to buildMonth. The selected cell is also
 * stored in a static selectedDay that every month page reads and replaces.
 */
package com.h24.city_calendar.calendar;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarItem {

    public String label;

    public CalendarItem(String label) {
        this.label = label;
    }

    public static class CalendarDay extends CalendarItem {
        /**
         * One selection is shared by every month page. Only the grid whose own month contains the
         * selected date marks it, so a date has one selected copy.
         */
        private static CalendarDay selectedDay;
        /**
         * Six rows of seven columns cover any month: a 31-day month that starts on a Saturday
         * needs one cell plus 30 more, which is six weeks.
         */
        private static final int GRID_SIZE = 6 * 7;

        public boolean disabled;
        public boolean selected;
        public boolean future;
        public boolean inMonth;
        public boolean today;
        public Date date;

        public CalendarDay(String label) {
            super(label);
        }

        /*
         * 按月生成日期
         * */
        public static List<CalendarItem> buildMonth(
            int year, int month, long today) {
            List<CalendarItem> days = new ArrayList<>();
            Calendar c = firstGridDay(year, month);
            // The current moment drives the future and today flags, while the today argument
            // decides only which cell is selected.
            Calendar todayCal = Calendar.getInstance();
            for (int i = 0; i < GRID_SIZE; i++) {
                CalendarDay d = createDay(month, c, todayCal, today);
                days.add(d);
                // Calendar.add rolls across month and year ends, so trailing cells continue into
                // the next month.
                c.add(Calendar.DAY_OF_MONTH, 1);
            }

            return days;
        }

        @NonNull
        private static CalendarDay createDay(int month, Calendar c, Calendar todayCal, long today) {
            CalendarDay day = new CalendarDay(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            day.date = c.getTime();
            // Both values are zero-based Calendar months, so the leading and trailing cells from
            // neighbouring months get inMonth false.
            day.inMonth = c.get(Calendar.MONTH) == month;
            // after compares full instants, time of day included, not just dates.
            day.future = c.after(todayCal);
            day.today = CalendarSelectDateFragment.isSameDay(c.getTime(), todayCal.getTime());
            day.disabled = false;
            // The assignment stores an in-month match in selected, and that match also becomes the
            // shared selectedDay.
            if (day.selected = day.inMonth
                && CalendarSelectDateFragment.isSameDay(c.getTime(), new Date(today))) {
                selectedDay = day;
            }
            return day;
        }

        @NonNull
        private static Calendar firstGridDay(int year, int month) {
            // The time of day stays that of the current moment, and every cell carries it forward.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH,
                c.getActualMinimum(Calendar.DAY_OF_MONTH));
            int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
            // Example: a month starting on a Wednesday gives DAY_OF_WEEK 4, SUNDAY is 1, so the
            // offset is 3 and the grid starts three days earlier; a month starting on Sunday gives
            // offset 0.
            int offset = dayOfWeek - Calendar.SUNDAY;
            c.add(Calendar.DAY_OF_MONTH, -offset);
            return c;
        }

        public static CalendarDay getSelectedDay() {
            return selectedDay;
        }

        public static void setSelectedDay(CalendarDay selectedDay) {
            CalendarDay.selectedDay = selectedDay;
        }

    }
}
