/*
 * Formats epoch milliseconds as year-month-day hours:minutes in the default time zone, using one
 * shared formatter.
 */
package com.tordezo.weef.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String longToString(long timeCode) {
        Date date = new Date(timeCode);
        return sdf.format(date);
    }
}
