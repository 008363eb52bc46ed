/*
 * Reads the display metrics from the context's resources and reports the screen size in pixels, in
 * inches per side or in square inches.
 */
package com.duowan.mobile.minersdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DeviceUtil {

    public static int getWidthPixels(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getHeightPixels(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    public static double getWidthInchs(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();

        // Inches equal pixels divided by dots per inch, e.g. 1080 px at 480 dpi gives 2.25.
        double x = (double) dm.widthPixels / dm.xdpi;
        return x;
    }

    public static double getHeightInchs(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();

        double y = (double) dm.heightPixels / dm.ydpi;
        return y;
    }


    public static double getAreaSquareInchs(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();

        // Pixel area divided by xdpi times ydpi gives square inches, e.g. 1080x1920 at 480x480 dpi
        // gives 9.0. The product is computed as int before it is widened.
        double areaPixels = dm.widthPixels * dm.heightPixels;
        float xppi = dm.xdpi;
        float yppi = dm.ydpi;
        return areaPixels / (yppi * xppi);
    }



}
