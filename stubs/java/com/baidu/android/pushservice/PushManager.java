package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Baidu push service (an outside push server): starting work and setting the
 * notification style are recorded in the log; no message ever arrives.
 */
public class PushManager {
    private static final String TAG = "PushManager(stand-in)";

    public static void startWork(Context context, int loginType, String apiKey) {
        Log.d(TAG, "startWork " + loginType + " " + apiKey);
    }

    public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
        Log.d(TAG, "setNotificationBuilder " + id);
    }
}
