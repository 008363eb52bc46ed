package com.duowan.system.network;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

/**
 * Hotspot control through WifiManager methods that are not in the public SDK, found by name on
 * first use and cached in static fields.
 */
public class WifiHotSpot {

    /**
     * Enabling is refused in these two AP states; 4 is also the result when the state cannot be
     * read.
     */
    private static final int WIFI_AP_STATE_FAILED = 4;

    private static final int WIFI_AP_UNKNOWN = 14;

    /**
     * Set after the first scan; later calls skip the scan even if some methods were not found,
     * leaving those fields null.
     */
    private static boolean                  mIsInited            = false;

    private static Method                   isWifiApEnabled      = null;
    private static Method                   setWifiApEnabled     = null;
    private static Method                   getWifiApConfiguration = null;
    private static Method                  getWifiApState        = null;

    /**
     * get the current state of wifi hotspot
     * 
     * @param context
     * @return true if hotspot is enabled, false if disabled 
     */
    public static boolean isOn(Context context) {
        WifiManager manager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));

        // initMethods fails only when the manager or its method list is null.
        if (!initMethods(manager))
            return false;

        if (isWifiApEnabled == null)
            return false;

        Boolean ret = false;

        try {
            ret = (Boolean) isWifiApEnabled.invoke(manager);
            
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return ret;
    }

    /**
     * turn on or off the wifi hotspot
     * 
     * @param context
     * @param state true to enable, false to disable
     * @return
     */
    public static boolean setState(Context context, boolean state) {
        WifiManager manager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
        if (!initMethods(manager))
            return false;

        // The current hotspot configuration is passed back unchanged, so the hotspot keeps its
        // existing settings.
        WifiConfiguration config = getWifiConfiguration(manager);
        if (config == null)
            return false;

        // The order matches setWifiApEnabled(WifiConfiguration, boolean).
        Object[] params = new Object[] {
                config, state
        };

        if (state) {
            /*******************************************
             * wifi hotspot can not be enabled while wifi is enabled or enabling;
             * it is only toggled when 'AP' is neither in failed nor unknown state
             ********************************************/
            int wifiState = Wifi.getState(context);
            if (wifiState == WifiManager.WIFI_STATE_ENABLED
                    || wifiState == WifiManager.WIFI_STATE_ENABLING)
                return false;

            // Enabling needs the state lookup; without it nothing is attempted and false is
            // returned.
            if (getWifiApState == null)
                return false;

            int wifiApState = getWifiApState(manager);
            if (wifiApState != WIFI_AP_STATE_FAILED && wifiApState != WIFI_AP_UNKNOWN) {
                try {
                    if (setWifiApEnabled != null) {
                        setWifiApEnabled.invoke(manager, params);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        else {
            // Disabling skips both the wifi check and the AP state check.
            try {
                if (setWifiApEnabled != null) {
                    setWifiApEnabled.invoke(manager, params);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        // True only means no reflection call threw: a skipped call or a missing setWifiApEnabled
        // also reaches here.
        return true;
    }

    /**
     * the hotspot methods of WifiManager are hidden,
     * so look them up by looping every method the WifiManager has
     * 
     * @param manager
     * @return ret bool if initialized successfully
     */
    private static boolean initMethods(WifiManager manager) {
        if (mIsInited)
            return true;

        boolean bRes = true;

        if (null == manager) {
            return false;
        }

        // get all the methods
        Method wmMethods[] = manager.getClass().getMethods();
        if (wmMethods == null)
            return false;

        // search for the hotspot methods
        for (Method method : wmMethods) {
            if (method.getName().equals("isWifiApEnabled")) {
                isWifiApEnabled = method;
            }
            else if (method.getName().equals("setWifiApEnabled")) {
                setWifiApEnabled = method;
            }
            else if (method.getName().equals("getWifiApConfiguration")) {
                getWifiApConfiguration = method;
            }
            else if (method.getName().equals("getWifiApState")) {
                getWifiApState = method;
            }
        }

        // Not reached when the manager is null, so a later call with a valid manager still runs
        // the scan.
        mIsInited = true;

        return bRes;
    }

    /**
     * get the current configuration of hotspot, use reflect to invoke getWifiApConfiguration
     * 
     * @param manager
     * @return
     */
    private static WifiConfiguration getWifiConfiguration(WifiManager manager) {
        WifiConfiguration config = null;
        try {
            if (getWifiApConfiguration != null) {
                config = (WifiConfiguration) getWifiApConfiguration.invoke(manager);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * get the current hotspot state, use reflect to invoke getWifiApState
     * @param manager
     * @return the state, WIFI_AP_STATE_FAILED if it can not be read
     */
    private static int getWifiApState(WifiManager manager) {
        // Using FAILED as the default makes an unreadable state block enabling, because setState
        // refuses that state.
        int ret = WIFI_AP_STATE_FAILED;

        try {
            if (getWifiApState != null) {
                // A null result fails on unboxing inside the try, so ret stays FAILED.
                ret = (Integer) getWifiApState.invoke(manager);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
}
