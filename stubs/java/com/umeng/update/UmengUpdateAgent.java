package com.umeng.update;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Stand-in for the Umeng self-update agent (an outside update service): it records the settings and
 * never reports an update; the app's own version check is separate.
 */
public class UmengUpdateAgent {
    private static final String TAG = "UmengUpdateAgent(stand-in)";
    private static UmengUpdateListener listener;

    public static void update(Context context) {
        Log.d(TAG, "update: no update");
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        Log.d(TAG, "setUpdateAutoPopup " + autoPopup);
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        Log.d(TAG, "setUpdateOnlyWifi " + onlyWifi);
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void setDefault() {
        listener = null;
    }

    public static File downloadedFile(Context context, UpdateResponse response) {
        return null;
    }

    public static void ignoreUpdate(Context context, UpdateResponse response) {
        Log.d(TAG, "ignoreUpdate " + response.new_md5);
    }
}
