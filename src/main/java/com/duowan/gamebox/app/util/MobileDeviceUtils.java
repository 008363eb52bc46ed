/*
 * Fills one MobileDeviceEntity from the secure settings, Build constants, the application's
 * channel, the given display metrics and the package manager's record of this package.
 */
package com.duowan.gamebox.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.lpkinstaller.GeneralUtils;
import com.duowan.gamebox.app.model.MobileDeviceEntity;

/**
 * Describes this device and app build for the registration and version-check requests.
 */
public class MobileDeviceUtils {

    public static MobileDeviceEntity genDeviceInfo(Context context, DisplayMetrics displayMetrics) {
        MobileDeviceEntity entity = new MobileDeviceEntity();
        entity.setDeviceUUID(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        entity.setImei(GeneralUtils.getImei());
        entity.setModel(Build.MODEL);
        entity.setOsVersion(Build.VERSION.RELEASE);
        entity.setPackageName(context.getPackageName());
        // The application context must be a GameBoxApplication; any other type throws
        // ClassCastException here.
        entity.setChannel(((GameBoxApplication) context.getApplicationContext()).getChannel());
        entity.setWidth(displayMetrics.widthPixels);
        entity.setHeight(displayMetrics.heightPixels);
        // If the package lookup fails, the error is only logged. The entity is still returned with
        // every other field set and without the two app-version fields.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            entity.setAppVersion(info.versionName);
            // versionCode is stored as its decimal text.
            entity.setAppVersionNumber(String.valueOf(info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.LOGE("MobileDeviceUtils", "no package info", e);
        }
        return entity;
    }
}
