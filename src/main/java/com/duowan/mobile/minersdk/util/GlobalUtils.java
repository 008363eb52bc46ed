/*
 * Collects stateless helpers for streams, sizes, storage, network state, permissions and installed
 * apps. Each method stands alone and works only on its arguments or on Android system services and
 * the file system. Most failures are turned into a return value (false, -1 or "") or printed,
 * rather than thrown.
 */
package com.duowan.mobile.minersdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class GlobalUtils {



    /**
     * Copies in 8 KB chunks until read returns -1. It neither flushes nor closes the streams. It
     * returns false on null arguments or any exception, in which case the output may already be
     * partly written.
     */
    public static boolean copyStream(InputStream input, OutputStream output) {
        if (input == null || output == null) {
            return false;
        }
        try {
            byte[] buff = new byte[8 * 1024];
            int i;
            while ((i = input.read(buff, 0, buff.length)) != -1) {
                output.write(buff, 0, i);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Bytes and KB use integer division, e.g. 1536 gives "1 K". MB adds the remainder as a
     * fraction, e.g. 1572864 gives mb 1 plus 524288/1048576, which is "1.50 M". String.format uses
     * the default locale, so the decimal mark may be a comma.
     */
    public static String formatApkSize(long size) {
        String result = "";
        if (size < 1024) {
            result = "" + size;
            result += " B";
        } else if (size < 1024 * 1024) {
            result = "" + size / 1024;
            result += " K";
        } else if (size < 1024 * 1024 * 1024) {
            long mb = size / (1024 * 1024);
            result = String.format("%.2f M", mb + (size - mb * 1024 * 1024) / (1024 * 1024 + 0f));
        } else {
            long gb = size / (1024 * 1024 * 1024);
            result = String.format("%.2f G", gb + (size - gb * 1024 * 1024 * 1024) / (1024 * 1024 * 1024 + 0f));
        }
        return result;
    }

    /**
     * If interrupted, the stack trace is printed and the method returns early without rethrowing.
     */
    public static void sleepToWait(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static boolean isSdcardMounted() {
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns null into "" so callers can use the result without a null check.
     */
    public static String resolveString(String strTarget) {
        if (strTarget == null) {
            return "";
        }

        return strTarget;
    }

    /**
     * True if either the Wi-Fi check or the mobile check reports a connection.
     */
    public static boolean isNetworkConnected(Context context) {
        if (WifiNetUtil.isWifiConnected(context) || MobileNetUtil.isConnected(context)) {
            return true;
        }

        return false;
    }

    public static float getScreenDensity(Activity ctx) {  
        DisplayMetrics dm = new DisplayMetrics();  
        ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);  
        return dm.density;  
    }


    /**
     * Returns -1 when external storage is not mounted. Otherwise the free bytes are available
     * blocks times block size.
     */
    public static long getExternalStorageRemainSize(){
        long remainSize = -1;
        String sdcard = android.os.Environment.getExternalStorageState();
        if(!android.os.Environment.MEDIA_MOUNTED.equals(sdcard)){
            return remainSize;
        }
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        remainSize = availableBlocks * blockSize;
        return remainSize;
    }

    /**
     * Same block arithmetic for the data partition, which needs no mount check.
     */
    public static long getInnerDataRemainSize(){
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }
    
    /**
     * 设置某个目录下的权限
     * @param directory 目录
     * @param permission 权限，如755, 644, 744
     */
    public static void setPermissionToDirectory(String directory, String permission){
    	try {
			Runtime.getRuntime().exec("chmod " + permission + " " + directory);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
	 * 判断当前应用程序是否安装
	 * @param applicationPackageName 应用程序的包名
	 */
	public static boolean checkApkExist(Context context, String applicationPackageName) {
		// A null or empty name returns false. GET_UNINSTALLED_PACKAGES also matches packages that
		// were removed but kept their data.
		if (!TextUtils.isEmpty(applicationPackageName)) {
			try {
				context.getPackageManager().getApplicationInfo(applicationPackageName, PackageManager.GET_UNINSTALLED_PACKAGES);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * 通过包名名启动应用程序
	 * @param ctx 上下文环境
	 * @param applicationPackageName 应用程序的包名
	 */
	public static void lauchAppByPackage(Context ctx, String applicationPackageName) {
		// A package without a launcher activity gives no intent and is not launched.
		Intent it = ctx.getPackageManager().getLaunchIntentForPackage(applicationPackageName);
		if (it != null)
			ctx.startActivity(it);
	}


}
