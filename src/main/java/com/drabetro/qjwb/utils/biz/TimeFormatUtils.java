/*
 * Builds Chinese display strings for timestamps: relative phrases such as 刚刚, N分钟前 and 昨天,
 * weekday-labelled activity ranges, and clock-style durations. Most formatters first shift a GMT+8
 * instant into the device zone through TimeZoneUtils. They then compare against midnight
 * boundaries from startOfDayDaysAgo or startOfYearYearsAgo and pick a SimpleDateFormat pattern.
 * Day strings in yyyyMMdd form are compared as text to detect a new calendar day.
 * resetDailyStateIfNewDay uses that check to clear persisted daily data in PreferencesHelper.
 */
package com.drabetro.qjwb.utils.biz;

import android.annotation.SuppressLint;

import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.h24.detail.bean.ActiveDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday; filled in the static block
     * at the end of the class.
     */
    private static final String[] WEEKDAY_NAMES;
    private static final String[] DAY_INDEXES;

    /**
     * Builds text like "03月05日（周二） 09:00-18:00", with 今天 in place of the weekday when the start
     * falls on the current date. When start and end fall on different dates, the end time is
     * written as 23:59 rather than the real end.
     */
    public static String formatActiveRange(ActiveDate activeDate) {
        Calendar calendar = Calendar.getInstance();
        Date start = new Date(activeDate.startTime);
        Date end = new Date(activeDate.endTime);
        calendar.setTimeInMillis(activeDate.startTime);
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting one yields 0..6, matching
        // WEEKDAY_NAMES.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        StringBuilder rangeBuilder = new StringBuilder();
        SimpleDateFormat sdfMD = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        rangeBuilder.append(sdfMD.format(start));
        SimpleDateFormat sdfYYMMdd = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        // Full-date strings including the year are compared so that the same month and day in
        // another year does not count as today.
        String today = sdfYYMMdd.format(new Date());
        String startStr = sdfYYMMdd.format(start);
        String endStr = sdfYYMMdd.format(end);
        if (today.equals(startStr)) {
            rangeBuilder.append("（今天）");
        } else {
            rangeBuilder.append("（").append(WEEKDAY_NAMES[week]).append("）");
        }
        SimpleDateFormat sdfHHmm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        String sh = sdfHHmm.format(start);
        String eh = sdfHHmm.format(end);
        rangeBuilder.append(" ").append(sh).append("-");
        if (startStr.equals(endStr)) {
            rangeBuilder.append(eh);
        } else {
            rangeBuilder.append("23:59");
        }
        return rangeBuilder.toString();
    }

    /**
     * Example: 3725 gives h=1, m=2, s=5, so "01:02:05"; 125 has no hours and gives "02:05"; any
     * negative input gives "--:--".
     */
    public static String formatDuration(int second) {
        if (second < 0) return "--:--";
        int s = second % 60;
        int m = second / 60 % 60;
        int h = second / 3600;
        if (h > 0) {
            return String.format("%02d:%02d:%02d", h, m, s);
        } else {
            return String.format("%02d:%02d", m, s);
        }
    }

    /**
     * Returns midnight on January 1 of the current year minus yearsAgo years, in the default zone;
     * 0 means the start of this year.
     */
    public static long startOfYearYearsAgo(int yearsAgo) {
        Calendar calendar = Calendar.getInstance();
        //设置今年最开始
        calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        //回退yearsAgo年
        calendar.add(Calendar.YEAR, -yearsAgo);
        return calendar.getTime().getTime();
    }

    /**
     * Midnight of the day daysAgo days before today in the default zone; the day-relative
     * formatters use it as their lower bound for today, yesterday and the day before.
     */
    private static long startOfDayDaysAgo(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return calendar.getTime().getTime();
    }

    /**
     * Bucket tests use the raw time, while the shown text uses the zone-shifted date. Results are
     * a bare time for today, 昨天 or 前天 plus the time, month-day-time within this year, and
     * otherwise only the date.
     */
    public static String formatSmartTime(long time) {
        Date date;
        String pattern;
        if (TimeZoneUtils.isGmt8Default()) {
            date = new Date(time);
        } else {
            date = TimeZoneUtils.convertTimeZone(new Date(time), TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
        }
        if (time > startOfDayDaysAgo(0)) {
            pattern = "HH:mm:ss";
            return formatDate(pattern, date);
        } else if (time > startOfDayDaysAgo(1)) {
            pattern = "HH:mm:ss";
            return "昨天 " + formatDate(pattern, date);
        } else if (time > startOfDayDaysAgo(2)) {
            pattern = "HH:mm:ss";
            return "前天 " + formatDate(pattern, date);
        } else if (time > startOfYearYearsAgo(0)) {
            pattern = "MM-dd HH:mm:ss";
            return formatDate(pattern, date);
        } else {
            pattern = "yyyy-MM-dd";
            return formatDate(pattern, date);
        }
    }

    /**
     * Returns a bare word for the three most recent days; older times are zone-shifted and
     * formatted with the caller's pattern.
     */
    public static String formatDayOrPattern(long time, String pattern) {
        if (time > startOfDayDaysAgo(0)) {
            return "今天";
        } else if (time > startOfDayDaysAgo(1)) {
            return "昨天";
        } else if (time > startOfDayDaysAgo(2)) {
            return "前天";
        } else {
            Date date;
            if (TimeZoneUtils.isGmt8Default()) {
                date = new Date(time);
            } else {
                date = TimeZoneUtils.convertTimeZone(new Date(time), TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
            }
            return formatDate(pattern, date);
        }
    }

    /**
     * Places the date and the time on separate lines via the embedded newline in the pattern.
     */
    public static String formatDateTimeLines(long time) {
        Date date;
        if (TimeZoneUtils.isGmt8Default()) {
            date = new Date(time);
        } else {
            date = TimeZoneUtils.convertTimeZone(new Date(time), TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
        }
        return formatDate("yyyy-MM-dd\nHH:mm:ss", date);
    }

    public static String formatNowChinese() {
        Date date = new Date();
        return formatDate("yyyy年MM月dd HH时mm分ss秒", date);
    }

    /**
     * Uses Locale.CHINA, unlike formatDate. Any exception from formatting, such as a bad pattern,
     * is printed and yields an empty string.
     */
    public static String formatWithPattern(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        String result = "";
        try {
            result = sdf.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatNow(String format) {
        return formatDate(format, new Date());
    }

    public static String formatMillis(String format, long timestamp) {
        return formatDate(format, new Date(timestamp));
    }

    /**
     * Builds a fresh SimpleDateFormat per call in the default locale and zone, so no formatter
     * instance is shared between threads.
     */
    static String formatDate(String format, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Formats to yyyyMMdd and parses back, dropping the time of day to give local midnight;
     * returns -1 if parsing fails.
     */
    public static long toDayStartMillis(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String str = format.format(millis);
        try {
            Date date = format.parse(str);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * Same truncation to local midnight as the millisecond overload, taking a Date instead.
     */
    public static long toDayStartMillis(Date date) {
        long millis = date.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String str = format.format(millis);
        try {
            return format.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatRecentTime(long time) {
        Date date;
        if (TimeZoneUtils.isGmt8Default()) {
            date = new Date(time);
        } else {
            date = TimeZoneUtils.convertTimeZone(new Date(time), TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
        }
        String pattern;
        Date now = new Date();
        long diff = now.getTime() - time;
        if (diff < 1000 * 60) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000) {
            return diff / (60 * 1000) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000) {
            return diff / (60 * 60 * 1000) + "小时前";
        } else if (date.getTime() > startOfDayDaysAgo(1)) {
            pattern = "HH:mm";
            return "昨天 " + formatDate(pattern, date);
        } else if (date.getTime() > startOfDayDaysAgo(2)) {
            pattern = "HH:mm";
            return "前天 " + formatDate(pattern, date);
        } else {
            pattern = "MM-dd HH:mm";
            return formatDate(pattern, date);
        }
    }

    /**
     * Uses no zone conversion. A time in the future, or on today's month-day, shows only the time.
     * Otherwise the whole-day count of elapsed time picks the label: e.g. 30 hours ago gives
     * diffDay 1, so 昨天. This holds even when that moment is two calendar days back.
     */
    public static String formatNewsTime(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        Date now = new Date();
        Date date = new Date(time);
        long diff = now.getTime() - date.getTime();
        int dayLong = 1000 * 60 * 60 * 24;
        // Integer division truncates, so anything from 24 h up to just under 48 h counts as one
        // day.
        int diffDay = (int) (diff / dayLong);
        if (diff <= 0 || dateFormat.format(date).equals(dateFormat.format(now))) {
            return timeFormat.format(date);
        } else if (diffDay <= 1) {
            return "昨天 " + timeFormat.format(date);
        } else if (diffDay <= 2) {
            return "前天 " + timeFormat.format(date);
        } else if (diffDay > 2) {
            return dateFormat.format(date) + " " + timeFormat.format(date);
        }
        return "";
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatRecentTimeWithYear(long time) {
        Date date;
        if (TimeZoneUtils.isGmt8Default()) {
            date = new Date(time);
        } else {
            date = TimeZoneUtils.convertTimeZone(new Date(time), TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
        }
        String pattern;
        Date now = new Date();
        long diff = now.getTime() - time;
        if (diff < 1000 * 60) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000) {
            return diff / (60 * 1000) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000) {
            return diff / (60 * 60 * 1000) + "小时前";
        } else if (date.getTime() > startOfDayDaysAgo(1)) {
            pattern = "HH:mm";
            return "昨天 " + formatDate(pattern, date);
        } else if (date.getTime() > startOfDayDaysAgo(2)) {
            pattern = "HH:mm";
            return "前天 " + formatDate(pattern, date);
        } else {
            pattern = "yyyy-MM-dd HH:mm";
            return formatDate(pattern, date);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatRecentDate(long time) {
        Date date;
        if (TimeZoneUtils.isGmt8Default()) {
            date = new Date(time);
        } else {
            date = TimeZoneUtils.convertTimeZone(new Date(time), TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
        }
        Date now = new Date();
        long diff = now.getTime() - time;
        if (diff < 1000 * 60) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000) {
            return diff / (60 * 1000) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000) {
            return diff / (60 * 60 * 1000) + "小时前";
        } else if (date.getTime() > startOfDayDaysAgo(1)) {
            return "昨天";
        } else if (date.getTime() > startOfDayDaysAgo(2)) {
            return "前天";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            return sdf.format(date);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatRecentFullDate(long time) {
        Date date;
        if (TimeZoneUtils.isGmt8Default()) {
            date = new Date(time);
        } else {
            date = TimeZoneUtils.convertTimeZone(new Date(time), TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
        }
        Date now = new Date();
        long diff = now.getTime() - time;
        if (diff < 1000 * 60) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000) {
            return diff / (60 * 1000) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000) {
            return diff / (60 * 60 * 1000) + "小时前";
        } else if (date.getTime() > startOfDayDaysAgo(1)) {
            return "昨天";
        } else if (date.getTime() > startOfDayDaysAgo(2)) {
            return "前天";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(date);
        }
    }

    /**
     * Handles only the first day: returns 刚刚, minutes or hours, and an empty string once 24 hours
     * or more have passed.
     */
    public static String formatElapsed(long lastTime) {
        Date date;
        if (TimeZoneUtils.isGmt8Default()) {
            date = new Date(lastTime);
        } else {
            date = TimeZoneUtils.convertTimeZone(new Date(lastTime), TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
        }
        Date now = new Date();
        long diff = now.getTime() - lastTime;
        if (diff < 1000 * 60) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000) {
            return diff / (60 * 1000) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000) {
            return diff / (60 * 60 * 1000) + "小时前";
        }
        return "";
    }

    public static String getWeekdayName(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return WEEKDAY_NAMES[week];
    }

    /**
     * Lexicographic comparison works because both strings share the fixed-width yyyyMMdd form,
     * e.g. "20240305" > "20240229".
     */
    public static boolean isEarlierThanToday(String ymd) {
        String today = TimeFormatUtils.formatNow("yyyyMMdd");
        return today.compareTo(ymd) > 0;
    }

    public static boolean isOutdatedDay(String lastDateStr) {
        String today = TimeFormatUtils.formatNow("yyyyMMdd");
        return today.compareTo(lastDateStr) > 0;
    }

    /**
     * 跨天重置每日数据
     *
     * @return true - 已经重置
     */
    public static boolean resetDailyStateIfNewDay() {
        String lastOpenDateStr = PreferencesHelper.getInstance().getString(PrefKeys.lastOpen, "");
        if (isOutdatedDay(lastOpenDateStr)) {
            PreferencesHelper.getInstance().putValue(PrefKeys.lastOpen, TimeFormatUtils.formatNow("yyyyMMdd")).apply();
            PreferencesHelper.getInstance().putMap(PrefKeys.userOnlineTime, new HashMap<>()).apply();
            return true;
        }
        return false;
    }

    static {
        WEEKDAY_NAMES = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        DAY_INDEXES = new String[]{"0", "1", "2", "3", "4", "5", "6"};
    }
}
