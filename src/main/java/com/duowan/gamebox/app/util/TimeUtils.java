/*
 * Formats millisecond timestamps and dates with SimpleDateFormat in the default time zone, and
 * turns a timestamp's age, measured against the current clock, into a relative label.
 */
package com.duowan.gamebox.app.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formats.
 */
public class TimeUtils {

    public static final SimpleDateFormat YYYYMMDDHHMMSS = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long time) {
        // A new formatter is made on each call, so callers share no formatter state.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    /** "yyyy-MM-dd". */
    public static String getDayY4M2D2(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** How long ago {@code time} was: "刚刚", "N分钟前", "N小时前", "N天前", or the date after a month. */
    public static String getTimeAgo(long time, Context context) {
        long diff = System.currentTimeMillis() - time;
        // A time in the future gives a negative diff and therefore also reads "刚刚".
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Integer division truncates; for example, a diff of 150000 ms gives "2分钟前".
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        // From exactly 30 days onward, the label is the plain date.
        return getDayY4M2D2(new Date(time));
    }
}
