package com.duowan.system.setting;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen timeout, brightness and power state helpers backed by Settings.System.
 */
public class ScreenInfo {
    
    /**
     * get the light time out of screen, all the information we need here is time in msecs
     * 
     * @param context
     * @return
     */
    public static int getLightTimeout(Context context) {
        // Stays 0 when the setting is missing, since this getInt overload without a default throws
        // SettingNotFoundException.
        int lightTime = 0;
        try {
            lightTime = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        return lightTime;
    }
    
    /**
     * set light time out, input in msecs
     * 
     * @param context
     * @param nTimeout
     * @return true if set successfully, false if not
     */
    public static boolean setLightTimeout(Context context, int nTimeout) {
        // There is no range check; the value is stored as given in milliseconds, e.g. 30000 for 30
        // seconds.
        return Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, nTimeout);
    }
    
    /**
     * get current state of the auto brightness
     * 
     * @param context
     * @return true if auto brightness is on, false if off
     */
    public static boolean isAutoBrightness(Context context) {
        // Starts true, but every path that does not read exactly the automatic mode sets it false,
        // including a missing setting.
        boolean bRet = true;

        try {
            // The constants exist from API 8; older releases read the same key by its literal
            // name, with 1 meaning automatic.
            if (Build.VERSION.SDK_INT >= 8) {
                int ret = Settings.System.getInt(
                        context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE);
                if (ret != Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    bRet = false;
                }

            } else {
                int ret = Settings.System.getInt(
                        context.getContentResolver(), "screen_brightness_mode");
                if (ret != 1) {
                    bRet = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            bRet = false;
        }
        return bRet;
    }
    
    /**
     * turn on or off the auto brightness
     * 
     * @return true if success, false if error occurs
     */
    public static boolean setAutoBrightness(Context context, boolean bEnable) {
        // Before API 8, the literals 1 and 0 stand in for the automatic and manual values under
        // the same key.
        int nMode = 0;
        if (Build.VERSION.SDK_INT >= 8) {
            
            if (bEnable) {
                nMode = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
            
            } else{
                nMode = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
            }
            
        } else {
            if (bEnable) {
                nMode = 1;
                
            } else{
                nMode = 0;
            }
        }

        return Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, nMode);
    }
    
    /**
     * get the screen brightness value. the value is in standard system range (0-255)
     * 
     * @param context
     * @return the screen brightness value, 0 if we can not get the value
     */
    public static int getBrightness(Context context) {
        // 0 also stands for a read failure and cannot be told apart from the darkest setting.
        int screenBrightness = 0;
        try {
            screenBrightness = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return screenBrightness;
    }
    
    /**
     * set the screen brightness, this value is based on system range, which is 0-255
     * 
     * @param context
     * @param window the window to apply the brightness to, may be null
     * @param nLevel
     * @return true if set successfully, false if not
     */
    public static boolean setBrightness(Context context, Window window, int nLevel) {
        // Values outside 0..255 are rejected before anything is written.
        if (nLevel < 0 || nLevel > 255)
            return false;
        
        boolean bRet = Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, nLevel);
        
        // The window is only updated after the setting was stored, so a failed write leaves the
        // window unchanged.
        if (bRet && window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Window brightness runs from 0.0 to 1.0: 128 becomes about 0.502, 255 becomes 1.0 and
            // 0 becomes 0.0.
            lp.screenBrightness = nLevel / 255.0f;
            window.setAttributes(lp);
        }
        
        return bRet;
        
    }
    
    /**
     * check if the screen is on or not
     * 
     * @param context
     * @return
     */
    public static boolean isScreenOn(Context context) {
        
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        
        return pm.isScreenOn();
    }
}
