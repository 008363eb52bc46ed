package com.duowan.system.setting;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * Reads and writes the system haptic feedback setting.
 */
public class HapticFeedback {
    /**
     * get current haptic feedback state
     * 
     * @return true if haptic feedback is on, false if haptic feedback is off
     */
    public static boolean isOn(Context context) {
        // Any non-zero value counts as on; a missing setting reads as 0, which is off.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) != 0;
    }

    /**
     * turn on or off the haptic feedback
     * 
     * @param context
     * @param on
     * @return ret bool task performed or not
     */
    public static boolean setState(Context context, boolean on) {
        ContentResolver cr = context.getContentResolver();
        // Writes 1 for on and 0 for off; putInt's result is returned directly.
        return on ? Settings.System.putInt(cr, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1)
                : Settings.System.putInt(cr, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
    }

}
