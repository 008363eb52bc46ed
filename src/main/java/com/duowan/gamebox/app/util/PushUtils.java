package com.duowan.gamebox.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * Reads the manifest's meta-data (channel, push api key) and whether push has been bound.
 */
public class PushUtils {

    public static final String PREF_PUSH_BIND = "pref_push_bind";

    /**
     * The value of the application meta-data named {@code metaKey}; when no entry has that exact
     * name, the key is taken as a regular expression over the names (".*_CHANNEL"). Null when none.
     */
    public static String getMetaValue(Context context, String metaKey) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            if (metaData == null) {
                return null;
            }
            if (metaData.containsKey(metaKey)) {
                return String.valueOf(metaData.get(metaKey));
            }
            for (String key : metaData.keySet()) {
                if (key.matches(metaKey)) {
                    return String.valueOf(metaData.get(key));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean hasBind(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_PUSH_BIND, false);
    }
}
