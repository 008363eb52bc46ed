/*
 * Reads and toggles the Bluetooth radio through the default BluetoothAdapter using static methods
 * that share no state. Both methods prepare a Looper on the calling thread when it has none, and
 * both return fallbacks when the device has no adapter.
 */
package com.duowan.system.network;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Looper;

public class BlueTooth {
    /**
     * Returned by getState when getDefaultAdapter yields null.
     */
    public static final int UNKNOWN = -1;
    
    public static int getState(Context context) {
        
        // Looper.prepare throws if the thread already has a Looper, so it is called only when
        // myLooper is null.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        
        int ret = BlueTooth.UNKNOWN;
        
        BluetoothAdapter adap = BluetoothAdapter.getDefaultAdapter();
        if (adap == null)
            return ret;
        
        ret = adap.getState();
        
        return ret;
    }
    
    public static boolean setState(Context context, int state) {
        
        boolean ret = false;
        
        // Only STATE_ON and STATE_OFF are accepted; any other value returns false before the
        // adapter is touched.
        if (state != BluetoothAdapter.STATE_ON && state != BluetoothAdapter.STATE_OFF)
            return ret;
        
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        
        BluetoothAdapter adap = BluetoothAdapter.getDefaultAdapter();
        if (adap == null)
            return ret;
        
        try {
            
            if (state == BluetoothAdapter.STATE_ON) {
                ret = adap.enable();
            }
            else if (state == BluetoothAdapter.STATE_OFF) {
                ret = adap.disable();
            }
            
        } catch (SecurityException e) {
            // A denied enable or disable leaves ret false.
            e.printStackTrace();
        }
        
        return ret;
    }
}
