/*
 * Turns a server timestamp into a relative label, and falls back to a date string for older times.
 */
package com.tordezo.weef.utils;

import com.tordezo.baselib.util.DateUtils;

import java.util.Date;

public class SetTimeUtil {

    private static final long minute = 60 * 1000;
    private static final long hour = 60 * minute;
    private static final long day = 24 * hour;
    /**
     * A month is fixed at 31 days and a year at 12 such months (372 days), so the thresholds are
     * approximate.
     */
    private static final long month = 31 * day;
    private static final long year = 12 * month;

    public static String setTime(String serverTime) {
        long time = DateUtils.convertToLong(serverTime, "yyyy-MM-dd HH:mm:ss");
        Date dateObj = new Date(time);
        Date nowObj = new Date();
        // Example: a time 3 h 20 min ago exceeds hour but not day, giving 3小时前. A future time
        // gives a negative duration and falls through to 刚刚, as does anything up to exactly one
        // minute.
        long duration = nowObj.getTime() - dateObj.getTime();
        if (duration > year) {
            return DateUtils.convertToString(time, "yyyy-MM-dd HH:mm");
        } else if (duration > month) {
            return DateUtils.convertToString(time, "MM-dd HH:mm");
        } else if (duration > day) {
            return duration / day + "天前";
        } else if (duration > hour) {
            return duration / hour + "小时前";
        } else if (duration > minute) {
            return duration / minute + "分钟前";
        } else {
            return "刚刚";
        }
    }
}
