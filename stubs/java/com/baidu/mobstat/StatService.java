/*
 * Every method only writes a debug line, and nothing reaches Baidu, whose service records these
 * pages and events.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

/**
 * Stand-in for the Baidu statistics service (an outside usage-reporting service): records each call in
 * the log and reports nothing.
 */
public class StatService {
    private static final String TAG = "StatService(stand-in)";

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context);
    }

    public static void onResume(Fragment fragment) {
        Log.d(TAG, "onResume " + fragment);
    }

    public static void onPause(Fragment fragment) {
        Log.d(TAG, "onPause " + fragment);
    }

    public static void onPageStart(Context context, String page) {
        Log.d(TAG, "onPageStart " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.d(TAG, "onPageEnd " + page);
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
        Log.d(TAG, "onEvent " + eventId + " " + label + " " + count);
    }

    public static void onEventStart(Context context, String eventId, String label) {
        Log.d(TAG, "onEventStart " + eventId + " " + label);
    }

    public static void onEventEnd(Context context, String eventId, String label) {
        Log.d(TAG, "onEventEnd " + eventId + " " + label);
    }
}
