/*
 * Supplies device facts for reporting: the network type, the list of installed packages, and a
 * once-a-day marker. The marker is kept in the "yy_report" preferences, the same file UuidManager
 * uses for its id under another key. hasCollectedToday and notifyDataChange work as a pair: the
 * first compares the stored date with today, and the second stores today after a collection.
 */
package com.yy.sdk.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.duowan.system.network.MobileData;
import com.duowan.system.network.Wifi;
import com.yy.sdk.report.entity.AppInfoEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 上报SDK用到的设备信息工具。
 */
public class CommonTools {

    private static final String PREFS = "yy_report";

    private static final String KEY_COLLECTED_DATE = "installed_apps_collected";

    /**
     * "mobile", "wifi", or "" when neither is connected; never null.
     */
    public static String getNetworkType(Context context) {
        // Mobile is checked first, so if both report connected the result is "mobile".
        if (MobileData.isConnected(context)) {
            return "mobile";
        } else if (Wifi.isWifiConnected(context)) {
            return "wifi";
        }
        return "";
    }

    /**
     * Whether the installed apps were already collected today (local date).
     */
    public static boolean hasCollectedToday(Context context) {
        // Dates are yyyyMMdd in the device's default time zone, so the answer changes at local
        // midnight; an empty stored value never matches.
        return today().equals(prefs(context).getString(KEY_COLLECTED_DATE, ""));
    }

    /**
     * Records today as the day of the last collection.
     */
    public static void notifyDataChange(Context context) {
        // commit writes synchronously, so the date is on disk when this returns.
        prefs(context).edit().putString(KEY_COLLECTED_DATE, today()).commit();
    }

    public static List<AppInfoEx> getInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfoEx> apps = new ArrayList<AppInfoEx>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo ai = info.applicationInfo;
            // An app without ApplicationInfo counts as non-system and uses its package name as the
            // label.
            boolean system = ai != null && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            String name = ai == null ? info.packageName : String.valueOf(ai.loadLabel(pm));
            apps.add(new AppInfoEx(info.packageName, name, system));
        }
        return apps;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
