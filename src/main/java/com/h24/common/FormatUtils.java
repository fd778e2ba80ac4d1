/*
 * Static formatting helpers for text, durations, view labels, joined lists, dates and live-status
 * icons; the date methods only pass through to TimeFormatUtils, and truncateText to
 * HighlightUtils.
 */
package com.h24.common;

import android.text.TextUtils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;

import java.util.Arrays;
import java.util.List;

public class FormatUtils {

    
    public static String truncateText(String content, int maxLen) {
        return HighlightUtils.truncate(content, maxLen);
    }
    
    
    public static String formatDuration(long durationMs) {
        if (durationMs < 0) {
            return "--:--";
        }
        // Adding 500 rounds to the nearest second: 59,500 ms becomes 60 s and prints 01:00, while
        // 3,725,000 ms becomes 3725 s, hour 1, minute 2, second 5, printed 01:02:05.
        int seconds = (int) ((durationMs + 500) / 1000); // 四舍五入到最近的秒
        int minutes = (seconds / 60) % 60;
        int hour = seconds / 3600;
        // The hour field appears only from one hour up; minutes wrap at 60 because the hours take
        // the rest.
        return hour > 0 ? String.format("%02d:%02d:%02d", hour, minutes, seconds % 60) : String.format("%02d:%02d", minutes, seconds % 60);
    }

    
    public static String formatViewAction(int columnId, int categoryId, String format){
        // Column 7 or 8, or column 4 with category 5, gets the watch suffix; everything else gets
        // the read suffix.
        if (columnId == 7 || columnId == 8 || (columnId == 4 && categoryId == 5)) {
            return String.format("%s观看", format);
        } else {
            return String.format("%s阅读", format);
        }
    }

    
    public static String formatCountdown(long durationMs) {
        if (durationMs < 0) {
            return "--:--";
        }
        int seconds = (int) ((durationMs + 500) / 1000); // 四舍五入到最近的秒
        int minutes = (seconds / 60) % 60;
        int hour = seconds / 3600;
        // Always prints three fields and never wraps the hour, so 90,000 s prints 25:00:00 after
        // the prefix.
        return "倒计时：" + String.format("%02d:%02d:%02d", hour, minutes, seconds % 60);
    }

    
    /**
     * Skips null items and items whose toString is empty, and puts the separator only between kept
     * items; a, null, empty, b with a comma gives a,b, and a null or empty list gives an empty
     * string.
     */
    public static String joinNonEmpty(String separator, List<?> items) {
        StringBuilder joinedStr = new StringBuilder();
        if (null == items || items.isEmpty()) {
            return joinedStr.toString();
        }
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if(null == item||TextUtils.isEmpty(item.toString())){
                continue;
            }
            if(joinedStr.length() == 0){
                joinedStr.append(item);
            }else {
                joinedStr.append(separator);
                joinedStr.append(item);
            }
        }
        return joinedStr.toString();
    }

    
    public static String joinNonEmptyArray(String separator, String... items) {
        return joinNonEmpty(separator, Arrays.asList(items)).toString();
    }

    public static String formatFullDate(long timeInMillis) {
        return TimeFormatUtils.formatRecentDate(timeInMillis);
    }

    public static String formatShortDate(long timeInMillis) {
        return TimeFormatUtils.formatRecentTimeWithYear(timeInMillis);
    }

    public static String formatRelativeTime(long timeInMillis) {
        return TimeFormatUtils.formatRecentFullDate(timeInMillis);
    }

    public static String formatMonthDay(long timeInMillis) {
        return TimeFormatUtils.formatRecentTime(timeInMillis);
    }

    public static String formatTimeAgo(long timeInMillis) {
        return TimeFormatUtils.formatSmartTime(timeInMillis);
    }

    /**
     * Status 1 and status 3 have their own icons; every other status, including 0, falls back to
     * the not-started icon.
     */
    public static int liveStatusIcon(int status) {
        switch (status){
            case 1:
                return R.mipmap.live_status_living;
            case 3:
                return R.mipmap.live_status_replay;
            default:
                return R.mipmap.live_status_not_start;
        }
    }

}
