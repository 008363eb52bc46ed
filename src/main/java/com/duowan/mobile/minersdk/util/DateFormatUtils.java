/*
 * Turns epoch milliseconds into a Chinese date-time string and returns "" for 0. A null Long
 * throws when it is unboxed.
 */
package com.duowan.mobile.minersdk.util;

import android.text.format.DateFormat;

public class DateFormatUtils {

    public static String formatChinaDefault(Long time) {
        if (time != 0) {
            return (String) DateFormat.format("yyyy年MM月dd日 kk:mm", time);
        }

        return "";
    }

}
