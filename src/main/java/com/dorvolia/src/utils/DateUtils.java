/*
 * Helpers for dates relative to now, built on Android's DateUtils.
 */
package com.dorvolia.src.utils;

import java.util.Date;

public class DateUtils {

    public static boolean isYesterday(Date date) {
        // Moves the date forward by 24 hours and checks whether that lands today. For example, a
        // time at 23:00 yesterday becomes 23:00 today and returns true.
        return android.text.format.DateUtils.isToday(date.getTime() + 24 * 60 * 60 * 1000);
    }

    public static String getRelativeTimeStamp(long time){
        return String.valueOf(android.text.format.DateUtils.getRelativeTimeSpanString(
                Math.min(time, System.currentTimeMillis()),
                System.currentTimeMillis(),
                524288L
        ));
    }

}
