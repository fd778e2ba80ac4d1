package app.util;

import android.text.TextUtils;

import com.drabetro.qjwb.storage.PreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Describe: 校验时间的工具类
 *
 */
public class DayChecker {
    public static final String lastDayKey = "LAST_DAY";

    /**
     * Reads the current week number and time before setTime overwrites the same Calendar. Returns
     * false when no close time was ever stored, because -1 is the missing marker.
     */
    public static boolean isSameWeekAsLastClose() {
        Calendar calendar = Calendar.getInstance();
        int weekOfYear1 = calendar.get(Calendar.WEEK_OF_YEAR);
        long now = calendar.getTimeInMillis();

        long time = PreferencesHelper.getInstance().getLong(lastCloseDayKey, -1L);
        if (time == -1L) return false;

        calendar.setTime(new Date(time));
        int weekOfYear2 = calendar.get(Calendar.WEEK_OF_YEAR);

        // The same week number less than 7 days apart is the same week, also when it spans the
        // new year (the days before January 1 can be week 1).
        return weekOfYear2 == weekOfYear1 && Math.abs(now - time) < 7 * 24 * 60 * 60 * 1000L;
    }

    /**
     * 日期与上次记录不同时记录当天并返回 false，其余情况返回 true
     */
    public static boolean checkDayChanged() {
        // Any exception falls through to true, so failure counts as the same day and nothing is
        // written.
        try {
            // With no stored day, the default differs from today, so the first call stores today
            // and returns false.
            String lastDay = PreferencesHelper.getInstance().getString(lastDayKey, "2222-02-22");
            String currentDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (TextUtils.isEmpty(currentDay) || TextUtils.isEmpty(lastDay)) return true;

            if (!TextUtils.equals(lastDay, currentDay)) {
                // apply() writes asynchronously, but later reads in this process already see the
                // new day.
                PreferencesHelper.getInstance().putValue(lastDayKey, currentDay).apply();
                return false;
            }
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * Only read in this file.
     */
    public static final String lastCloseDayKey = "LAST_CLOSE_DAY";
}
