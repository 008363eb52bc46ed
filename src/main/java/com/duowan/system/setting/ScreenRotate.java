package com.duowan.system.setting;

import android.content.Context;
import android.provider.Settings;

/**
 * Auto-rotate toggle through the ACCELEROMETER_ROTATION system setting.
 */
public class ScreenRotate {
    
    /**
     * get the current state of auto rotate
     * 
     * @param context
     * @return ret bool true if auto rotate is on, false if auto rotate off
     */
    public static boolean isOn(Context context) {
        
        // Only exactly 1 counts as on; any other value or a missing setting gives false.
        boolean bRet = true;
        
        try {
            if (Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION) != 1)
                bRet = false;
        }
        catch (Exception e) {
            e.printStackTrace();
            bRet = false;
        }
        
        return bRet;
    }
    
    /**
     * turn on or off auto rotate
     * 
     * @param context
     * @param bEnable
     * @return ret bool set successfully or not
     */
    public static boolean setState(Context context, boolean bEnable) {
        
        // 1 turns on accelerometer-driven rotation and 0 turns it off; putInt's result is returned
        // directly.
        int nValue = bEnable ? 1 : 0;
        
        return Settings.System.putInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, nValue);
    }
}
