/*
 * Gates both log levels on the public DEBUG flag, which setLogEnable or direct assignment can
 * change at any time.
 */
package com.yy.sdk.common;

import android.util.Log;

/**
 * 上报SDK的日志，默认关闭（调试模式下打开）。
 */
public class ReportLog {

    private static final String TAG = "YYReport";

    public static boolean DEBUG = false;

    public static void setLogEnable(boolean enable) {
        DEBUG = enable;
    }

    public static void d(String format, Object... args) {
        if (DEBUG) {
            Log.d(TAG, format(format, args));
        }
    }

    public static void e(String format, Object... args) {
        if (DEBUG) {
            Log.e(TAG, format(format, args));
        }
    }

    private static String format(String format, Object... args) {
        // Null or empty args leave the text unformatted, so a literal % is printed as is.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
