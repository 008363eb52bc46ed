package com.duowan.system.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Wifi service state, connection checks and link figures.
 */
public class Wifi {
    public static final int UNKNOWN = -1;

    /**
     * A count of signal levels, not an RSSI value: calculateSignalLevel maps the RSSI into 0..4.
     */
    public static final int MAX_WIFI_RSSI = 5;

    /**
     * Get the current state of wifi service
     * @param context
     * @return UNKNOWN/DISABLED/DISABLING/ENABLED/ENABLING
     */
    public static int getState(Context context) {

        // assume unknown if we can not get the WifiManager
        int ret = WifiManager.WIFI_STATE_UNKNOWN;

        // The fallback is WifiManager.WIFI_STATE_UNKNOWN, not this class's UNKNOWN (-1), so
        // callers compare against WifiManager constants.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi == null)
            return ret;

        ret = wifi.getWifiState();

        return ret;
    }

    /**
     * determine if the device is connected to a wifi 
     * network or not
     * 
     * @param context 
     * @return true if wifi is connected, false if not
     */
    public static boolean isWifiConnected(Context context) {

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

            // False when the active network is of another type, even if wifi is switched on.
            ret = info.getType() == ConnectivityManager.TYPE_WIFI;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 获取当前网络信号强度
     * 
     * @param context
     * @return
     */
    public static int getWifiSignalLevel(Context context) {

        // 0 is both the weakest level and the failure result, so callers cannot tell them apart.
        int ret = 0;

        WifiManager wifiManager = null;
        WifiInfo connectionInfo = null;
        try {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // A null manager throws here and is caught, giving 0.
            connectionInfo = wifiManager.getConnectionInfo();
        }
        catch (Exception e) {
            e.printStackTrace();
            return ret;
        }
        if (connectionInfo == null) {
            return ret;
        }

        // The result always lies in 0..MAX_WIFI_RSSI-1.
        ret = WifiManager.calculateSignalLevel(connectionInfo.getRssi(), MAX_WIFI_RSSI);

        return ret;
    }

    /**
     * 获取当前wifi连接链接速度
     * 
     * @param context
     * @return
     */
    public static int getWifiLinkSpeed(Context context) {

        int ret = 0;

        WifiManager wifiManager = null;
        WifiInfo connectionInfo = null;
        try {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            connectionInfo = wifiManager.getConnectionInfo();
        }
        catch (Exception e) {
            e.printStackTrace();
            return ret;
        }

        if (connectionInfo == null) {
            return ret;
        }

        // The link speed is in Mbps; 0 also means it could not be read.
        ret = connectionInfo.getLinkSpeed();

        return ret;
    }

    /**
     * directly set the the status of wifi service
     * 
     * @param context
     * @param state ENABLED/DISABLED
     * @return true if set successfully, false if not
     */
    public static boolean setState(Context context, int state) {

        boolean ret = false;

        // Only ENABLED and DISABLED are accepted; ENABLING, DISABLING and UNKNOWN return false
        // without any change.
        if (state != WifiManager.WIFI_STATE_ENABLED && state != WifiManager.WIFI_STATE_DISABLED)
            return ret;

        boolean enabled = state != WifiManager.WIFI_STATE_DISABLED;

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // True means the request was accepted, not that wifi has finished switching.
            ret = wifi.setWifiEnabled(enabled);
        }
        catch (SecurityException e) {
            e.printStackTrace();
        }

        return ret;
    }
}
