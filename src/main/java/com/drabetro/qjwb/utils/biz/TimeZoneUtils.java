/*
 * Helpers for the GMT+8 assumption: one checks whether the device zone has the same rules as
 * GMT+8. The other moves an instant by the offset difference between two zones.
 */
package com.drabetro.qjwb.utils.biz;

import java.util.Date;
import java.util.TimeZone;

public class TimeZoneUtils {

    public static boolean isGmt8Default(){

        boolean isGmt8 = TimeZone.getDefault().hasSameRules(TimeZone.getTimeZone("GMT+08"));
        return isGmt8;
    }

    /**
     * convert date to another time zone
     */
    public static Date convertTimeZone(Date date, TimeZone srcTimeZone, TimeZone destTimeZone){
        Date convertedDate = null;
        if (date != null) {
            // Example: source GMT+8 (8 h) and device UTC (0) give an offset of 8 h, so the result
            // is 8 h earlier. A null date returns null.
            int timeOffset = srcTimeZone.getOffset(date.getTime()) - destTimeZone.getOffset(date.getTime());
            convertedDate = new Date(date.getTime() - timeOffset);
        }
        return convertedDate;
    }
}
