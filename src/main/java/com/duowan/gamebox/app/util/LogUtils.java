/*
 * Builds per-class log tags and forwards messages to android.util.Log at the matching level. Each
 * message passes through String.valueOf, so a null message is logged as the text "null" rather
 * than failing.
 */
package com.duowan.gamebox.app.util;

import android.util.Log;

/**
 * Log helpers: a tag per class, and one call per log level.
 */
public class LogUtils {

    private static final String LOG_PREFIX = "gamebox_";
    /**
     * android.util.Log rejects tags longer than 23 characters on older Android releases, so longer
     * tags are cut to this length.
     */
    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static String makeLogTag(Class<?> cls) {
        String tag = LOG_PREFIX + cls.getSimpleName();
        // "gamebox_" takes 8 characters, so class names of up to 15 characters survive whole. For
        // example, "gamebox_NonSwipeableViewPager" (29 characters) becomes
        // "gamebox_NonSwipeableVie".
        return tag.length() > MAX_LOG_TAG_LENGTH ? tag.substring(0, MAX_LOG_TAG_LENGTH) : tag;
    }

    public static void LOGD(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void LOGD(String tag, String message, Throwable cause) {
        Log.d(tag, String.valueOf(message), cause);
    }

    public static void LOGV(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void LOGI(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void LOGI(String tag, String message, Throwable cause) {
        Log.i(tag, String.valueOf(message), cause);
    }

    public static void LOGW(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void LOGE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void LOGE(String tag, String message, Throwable cause) {
        Log.e(tag, String.valueOf(message), cause);
    }
}
