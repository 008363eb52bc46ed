/*
 * Reports whether the device's active network is a connected Wi-Fi link, asking the connectivity
 * system service.
 */
package com.duowan.mobile.minersdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiNetUtil {

	// 检测手机是否通过 WIFI 联网
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null == connectivity) {
			return false;
		}
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// No active network, a network that is still connecting, or a mobile link each give false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
