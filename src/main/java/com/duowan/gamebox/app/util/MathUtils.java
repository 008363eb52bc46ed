package com.duowan.gamebox.app.util;

import android.content.Context;
import android.text.format.Formatter;

/**
 * Numbers shown in the lists: download counts and file sizes.
 */
public class MathUtils {

    /** A download count for display: "1234" gives "1234次下载", "56789" gives "5.7万次下载". */
    public static String getDownloadCount(String count) {
        long n;
        try {
            n = Long.parseLong(count.trim());
        } catch (RuntimeException e) {
            return "";
        }
        if (n >= 100000000L) {
            return String.format("%.1f亿次下载", n / 100000000.0);
        } else if (n >= 10000L) {
            return String.format("%.1f万次下载", n / 10000.0);
        }
        return n + "次下载";
    }

    /** A size in bytes, given as text, for display ("12.34 MB"). */
    public static String getFileSizeWithByte(Context context, String sizeInBytes) {
        try {
            return getFileSizeWithByte(context, Long.parseLong(sizeInBytes.trim()));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A size in bytes for display ("12.34 MB"). */
    public static String getFileSizeWithByte(Context context, long sizeInBytes) {
        return Formatter.formatFileSize(context, sizeInBytes);
    }
}
