package com.miravik.zj24h.utils;

import com.drabetro.qjwb.utils.biz.TimeFormatUtils;

/**
 * Date texts of the older pages that the program's {@link com.drabetro.qjwb.utils.biz.TimeFormatUtils} does
 * not hold (formatDate(pattern, time) is TimeFormatUtils.formatMillis, the weekday label getWeekdayName).
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The two lines of a dated page header: the day of the month ("05") when {@code day} is true, else the
     * year and month ("2017.03").
     */
    public static String formatHeaderDate(long time, boolean day) {
        return TimeFormatUtils.formatWithPattern(time, day ? "dd" : "yyyy.MM");
    }
}
