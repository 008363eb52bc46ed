/*
 * Reports and changes cellular data. isOn reads the mobile_data secure setting, isConnected checks
 * whether the active network is a connected mobile one, and setState calls the hidden
 * ConnectivityManager.setMobileDataEnabled through reflection. All methods are static and share no
 * state.
 */
package com.duowan.system.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

public class MobileData {
    
    private static final String MOBILE_DATA = "mobile_data";
    private static final int OFF = 0;
    private static final int ON = 1;
    
    /**
     * get the current state of mobile data connection
     * 
     * @return true if on, false if off
     */
    public static boolean isOn(Context context) {
        // On SDK 8 or lower the setting is never read and the result is false.
        if (Build.VERSION.SDK_INT <= 8)
            return false;
        // A missing setting defaults to OFF, so only a stored 1 counts as on.
        return Settings.Secure.getInt(context.getContentResolver(), MOBILE_DATA, OFF) == ON;
    }

    public static boolean isConnected(Context context) {
        
        boolean ret = false;
        
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null)
                return ret;
            
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null)
                return ret;
            
            if (!info.isConnected())
                return ret;
            
            // True only for a connected TYPE_MOBILE network; any exception above leaves ret false.
            ret = info.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        return ret;
    }

    /**
     * set the state of mobile data service directly, using reflection to call
     * ConnectivityManager.setMobileDataEnabled
     * 
     * @return false if the SDK is too old or the call failed
     */
    public static boolean setState(Context context, boolean enabled) {
        
        if (Build.VERSION.SDK_INT <= 8)
            return false;
        
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return setStateInternal(manager, enabled);
    }

    private static boolean setStateInternal(ConnectivityManager manager, Boolean enabled) {
        
        boolean ret = true;
        
        // The component type of a boolean array is the primitive boolean class, so the lookup
        // matches setMobileDataEnabled(boolean) and not a Boolean overload.
        Class<?> cl = new boolean[0].getClass().getComponentType();
        
        try {
            
            Method mMethod = ConnectivityManager.class.getMethod("setMobileDataEnabled", cl);
            // getMethod throws NoSuchMethodException instead of returning null, so a missing
            // method reaches the catch and yields false.
            if (mMethod == null)
                return ret;
            
            // invoke unboxes the Boolean to fit the primitive parameter.
            Object[] params = new Object[] {
                enabled
            };
            
            // make the method accessible for the call, then restore the original flag
            boolean origin = mMethod.isAccessible();
            mMethod.setAccessible(true);
            mMethod.invoke(manager, params);
            mMethod.setAccessible(origin);
            
        }
        catch (Exception e) {
            // Any reflection failure, including an exception raised inside setMobileDataEnabled
            // itself, makes the result false.
            ret = false;
            e.printStackTrace();
        }
        
        return ret;
    }
}
