/*
 * Reports whether mobile data is switched on and whether the active network is a connected mobile
 * network, and switches mobile data on or off. isOn reads a secure system setting. setState gets
 * the ConnectivityManager and passes it to setMobileData, which looks up a method by name through
 * reflection and invokes it.
 */
package com.duowan.mobile.minersdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

public class MobileNetUtil {

	// 检测手机移动数据是否打开
	@SuppressWarnings("deprecation")
	public static boolean isOn(Context context) {
		// On API level 8 and below this returns false without reading the setting.
		if (Build.VERSION.SDK_INT <= 8) {
			return false;
		}

		// A missing setting reads as 0 and is reported as off.
		int on = Settings.Secure.getInt(context.getContentResolver(), "mobile_data", 0);

		return on == 1;
	}

	// 检测手机是否通过移动网络联网
	public static boolean isConnected(Context context) {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (null == connectivity) {
				return false;
			} else {
				// 获取当前联网网络
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				if (null == info) {
					return false;
				} else {
					// Only a connected network of type TYPE_MOBILE returns true, so Wi-Fi or any
					// other type gives false.
					if (!info.isConnected()) { return false; }

					// 判断当前联网网络是否为移动网络
					if (info.getType() != ConnectivityManager.TYPE_MOBILE) { return false; }

					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean setState(Context context, boolean isopen) {
		if (Build.VERSION.SDK_INT <= 8) {
			return false;
		}

		ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		return setMobileData(conman, isopen);
	}

	private static boolean setMobileData(ConnectivityManager conman, Boolean pmobileDataEnabled) {
		boolean ok = true;
		// #APIHide setMobileDataEnabled(boolean)
		Class<?> conmanClass = new boolean[0].getClass().getComponentType();
		Method method;
		try {
			method = ConnectivityManager.class.getMethod("setMobileDataEnabled", conmanClass);
			if (method != null) {
				Object[] Parameters = { pmobileDataEnabled };
				boolean accflag = method.isAccessible();
				method.setAccessible(true);
				// invoke unboxes the Boolean argument. Any failure in lookup or invocation is
				// caught below and makes the method return false.
				method.invoke(conman, Parameters);
				method.setAccessible(accflag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ok = false;
		}
		return ok;
	}

}
