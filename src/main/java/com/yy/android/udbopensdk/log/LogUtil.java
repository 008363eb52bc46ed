/*
 * Wraps android.util.Log: e always logs, while i logs only when UdbConfig.INSTANCE reports debug
 * mode.
 */
package com.yy.android.udbopensdk.log;

import android.util.Log;

import com.yy.android.udbopensdk.UdbConfig;

/**
 * SDK 日志；i 级只在调试模式输出。有参数时按 String.format 格式化。
 */
public class LogUtil {

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        if (UdbConfig.INSTANCE.isDebug()) {
            Log.i(tag, format(msg, args));
        }
    }

    private static String format(String msg, Object... args) {
        // With no args the message is logged unchanged, so a literal % is not parsed as a format
        // specifier.
        return args.length == 0 ? msg : String.format(msg, args);
    }
}
