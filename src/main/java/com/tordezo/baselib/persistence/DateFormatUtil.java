package com.tordezo.baselib.persistence;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    /**
     * 时间戳(毫秒)转日期字符串，format为空时用 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(long millis, String format) {
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }
}
