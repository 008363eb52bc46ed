/*
 * Static helpers that read the resources' DisplayMetrics for screen size in pixels and convert it
 * to physical inches by dividing by the dpi of each axis.
 */
package com.duowan.system.hardware;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Class DeviceScreen获取设备屏幕分辨率的类
 *
 */
public class DeviceScreen {

    public static int getWidthPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getHeightPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * E.g. 1080 pixels at an xdpi of 400 gives 2.7 inches; the metrics follow the current
     * orientation.
     */
    public static double getWidthInchs(Context context) {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (double) dm.widthPixels / dm.xdpi;
    }

    public static double getHeightInchs(Context context) {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (double) dm.heightPixels / dm.ydpi;
    }

    public static double getAreaSquareInchs(Context context) {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width times height, e.g. 1080 * 1920 = 2073600, divided by 400 * 400 dpi gives 12.96
        // square inches.
        double pixels = dm.widthPixels * dm.heightPixels;
        return pixels / (dm.xdpi * dm.ydpi);
    }

}
