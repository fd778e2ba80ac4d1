package com.h24.city_calendar.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.h24.city_calendar.calendar.CalendarItem.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** The month grid of the date picker (CalendarMonthFragment). */
@RunWith(RobolectricTestRunner.class)
public class CalendarItemTest {

    private static CalendarDay day(List<CalendarItem> grid, int i) {
        return (CalendarDay) grid.get(i);
    }

    /** Six weeks from the Sunday on or before the 1st; days outside the month are marked; the chosen day is selected. */
    @Test
    public void monthGridStartsOnSundayAndMarksTheChosenDay() {
        long chosen = new GregorianCalendar(2024, Calendar.JUNE, 15, 10, 30).getTimeInMillis();
        List<CalendarItem> june = CalendarDay.buildMonth(2024, Calendar.JUNE, chosen);
        assertEquals(42, june.size());
        // 1 June 2024 is a Saturday: the grid starts on Sunday 26 May
        assertEquals("26", june.get(0).label);
        assertFalse(day(june, 5).inMonth);
        assertEquals("1", june.get(6).label);
        assertTrue(day(june, 6).inMonth);
        assertEquals("30", june.get(35).label);
        assertFalse(day(june, 36).inMonth);
        for (int i = 0; i < 42; i++) {
            assertEquals(i == 20, day(june, i).selected);
        }
        assertSame(june.get(20), CalendarDay.getSelectedDay());

        // 1 September 2024 is a Sunday: no leading days
        List<CalendarItem> september = CalendarDay.buildMonth(2024, Calendar.SEPTEMBER, chosen);
        assertEquals("1", september.get(0).label);
        assertTrue(day(september, 0).inMonth);
    }
}
