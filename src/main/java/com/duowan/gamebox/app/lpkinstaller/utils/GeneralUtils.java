/*
 * Static helpers for device and app state. They cover network type, installed packages and their
 * versions, and launching or uninstalling apps. They also cover storage capacity, hardware
 * queries, device ids, CPU platform, a numeric digest of a string, and bitmap rotation. Methods
 * without a Context argument use GameBoxApplication.getContext(), so they need the application to
 * be initialised first. Most query methods catch failures and return a fallback, such as false, 0,
 * -1 or "", instead of throwing.
 */
package com.duowan.gamebox.app.lpkinstaller.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.duowan.gamebox.app.GameBoxApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.MessageDigest;

/**
 * 一些常用的方法<br>
 */
public class GeneralUtils
{

	/**
	 * 验证网络是否连接
	 * 
	 * @return
	 */
	public static boolean isNetworkEnable()
	{
		try
		{
			// Any failure, including a missing service, ends in the final return false.
			ConnectivityManager connectivity = (ConnectivityManager) GameBoxApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null)
			{
				return info.isConnected();
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 验证网络是否连接
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkEnable(Context context)
	{

		// True when the Wi-Fi radio is enabled or the active network is mobile; Wi-Fi can be
		// enabled without a connection, so this can be true while offline.
		return isWifiEnable(context) || isGPRSEnable(context);

	}

	public static boolean isWifiEnable(Context context)
	{
		WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// Compares the radio state only; it says nothing about an active Wi-Fi connection.
		return mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
	}

	public static boolean isWifiEnable()
	{
		return isNetworkActive(ConnectivityManager.TYPE_WIFI);
	}

	public static boolean isGPRSEnable(Context context)
	{
		return isNetworkActive(ConnectivityManager.TYPE_MOBILE, context);
	}

	public static boolean isGPRSEnable()
	{
		return isNetworkActive(ConnectivityManager.TYPE_MOBILE);
	}

	/** 当前活动网络是否为指定类型 */
	private static boolean isNetworkActive(int type)
	{
		boolean active = false;
		try
		{
			// With no active network, getActiveNetworkInfo returns null and the
			// NullPointerException is caught, leaving active false.
			active = ((ConnectivityManager) GameBoxApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo().getType() == type;
		}
		catch (Exception e)
		{
		}
		return active;
	}

	/** 当前活动网络是否为指定类型 */
	private static boolean isNetworkActive(int type, Context context)
	{
		boolean active = false;
		try
		{
			active = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()
					.getType() == type;
		}
		catch (Throwable e)
		{
		}
		return active;
	}

	/**
	 * 验证是否安装了版本足够新的市场客户端
	 * 
	 * @return 正常true， 非正常false.
	 */
	public static boolean haveCorrectMarket()
	{
		try
		{
			int version = GameBoxApplication.getContext().getPackageManager()
					.getPackageInfo("com.duowan.gamebox.app", 0).versionCode;
			// The installed version code must be at least 221; a missing package throws
			// NameNotFoundException, which is caught, so it returns false.
			if (version >= 221)
			{
				return true;
			}
		}
		catch (Throwable e)
		{
		}
		return false;
	}

	/**
	 * 检查应用是否安装
	 * 
	 * @param packageName
	 * @return
	 */
	public static boolean isInstalled(String packageName)
	{
		try
		{
			GameBoxApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	/**
	 * 打开应用
	 * 
	 * @param packageName
	 */
	public static void open(String packageName)
	{
		Intent intent = new Intent();
		// The freshly built Intent is discarded; the launch intent is null when the package is
		// absent or has no launcher entry, and then nothing is started.
		intent = GameBoxApplication.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null)
			return;
		GameBoxApplication.getContext().startActivity(intent);
	}

	/**
	 * 卸载应用
	 * 
	 * @param packageName
	 */
	public static void uninstall(String packageName)
	{
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		// NEW_TASK is needed because the activity is started from the application context rather
		// than an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		GameBoxApplication.getContext().startActivity(intent);
	}

	public static void putPreferences(SharedPreferences settings, String name, Object value)
	{
		SharedPreferences.Editor s = settings.edit();

		// Classes are compared exactly, so only String, Integer, Long, Boolean and Float values
		// are written; any other type leaves the editor empty but still commits, and a null value
		// throws NullPointerException.
		if (value.getClass() == String.class)
			s.putString(name, (String) value);

		if (value.getClass() == Integer.class || value.getClass() == int.class)
			s.putInt(name, (Integer) value);

		if (value.getClass() == Long.class || value.getClass() == long.class)
			s.putLong(name, (Long) value);

		if (value.getClass() == Boolean.class || value.getClass() == boolean.class)
			s.putBoolean(name, (Boolean) value);

		if (value.getClass() == Float.class || value.getClass() == float.class)
			s.putFloat(name, (Float) value);

		s.commit();
	}

	/**
	 * 获取内部容量
	 * 
	 * @return
	 */
	public static long getAllInternalMemorySize()
	{
		long blockSize = 0;
		long blockCount = 0;
		// 可以获取其他分区的容量 Environment.getRootDirectory()等,
		// Environment.getExternalStorageDirectory() 返回sd卡的根目录
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		// Both values are held in long before multiplying, so the product cannot overflow int; for
		// example, 4096 bytes times 1,000,000 blocks gives 4,096,000,000.
		blockSize = stat.getBlockSize();
		blockCount = stat.getBlockCount();
		return blockSize * blockCount;
	}

	/**
	 * 获取内部可用容量
	 * 
	 * @return
	 */
	public static long getAvailableInternalMemorySize()
	{
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return blockSize * availableBlocks;
	}

	/**
	 * 获取内部已用容量
	 * 
	 * @return
	 */
	public static long getUsageInternalMemorySize()
	{
		long blockSize = 0;
		long blockCount = 0;
		long availableBlocks = 0;
		// 可以获取其他分区的容量 Environment.getRootDirectory()等,
		// Environment.getExternalStorageDirectory() 返回sd卡的根目录
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		blockSize = stat.getBlockSize();
		blockCount = stat.getBlockCount();
		availableBlocks = stat.getAvailableBlocks();
		// Used space is total blocks minus available blocks, times the block size.
		return (blockCount - availableBlocks) * blockSize;
	}

	/**
	 * 获取外部容量
	 * 
	 * @return
	 */
	public static long getAllExternalMemorySize()
	{
		long blockSize = 0;
		long blockCount = 0;
		// 可以获取其他分区的容量 Environment.getRootDirectory()等,
		// Environment.getExternalStorageDirectory() 返回sd卡的根目录
		if (isSDCardMouted())
		{
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			blockSize = stat.getBlockSize();
			blockCount = stat.getBlockCount();
		}
		return blockSize * blockCount;
	}

	/**
	 * 获取外部可用容量
	 * 
	 * @return
	 */
	public static long getAvailableExternalMemorySize()
	{
		long blockSize = 0;
		long availableBlocks = 0;
		// 可以获取其他分区的容量 Environment.getRootDirectory()等,
		// Environment.getExternalStorageDirectory() 返回sd卡的根目录
		if (isSDCardMouted())
		{
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			blockSize = stat.getBlockSize();
			availableBlocks = stat.getAvailableBlocks();
		}
		return blockSize * availableBlocks;
	}

	/**
	 * 获取外部已用容量
	 * 
	 * @return
	 */
	public static long getUsageExternalMemorySize()
	{
		long blockSize = 0;
		long blockCount = 0;
		long availableBlocks = 0;
		// 可以获取其他分区的容量 Environment.getRootDirectory()等,
		// Environment.getExternalStorageDirectory() 返回sd卡的根目录
		if (isSDCardMouted())
		{
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			blockSize = stat.getBlockSize();
			blockCount = stat.getBlockCount();
			availableBlocks = stat.getAvailableBlocks();
		}
		return (blockCount - availableBlocks) * blockSize;
	}

	/**
	 * 检查sd卡是否存在
	 * 
	 * @return
	 */
	public static boolean isSDCardMouted()
	{
		try
		{
			return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		}
		catch (Exception e)
		{
		}
		return false;
	}

	/**
	 * 验证传感器
	 * 
	 * @param context
	 * @return
	 */
	public static int supportSensor(Context context)
	{
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Checks for an accelerometer, whatever the variable name says; it returns 1 when one
		// exists and 0 otherwise.
		Sensor gyroscope = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		if (gyroscope == null)
			return 0;
		else
			return 1;
	}

	/**
	 * 验证是否有摄像头
	 * 
	 * @return
	 */
	public static int supportCamera()
	{
		int i = 1;
		return i;

	}

	/**
	 * 获取包版本
	 * 
	 * @return
	 */
	public static int getPackageVersion()
	{
		int version = 0;
		try
		{
			// Returns 0 if the package lookup fails.
			version = GameBoxApplication.getContext().getPackageManager()
					.getPackageInfo(GameBoxApplication.getContext().getPackageName(), 0).versionCode;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取包版本
	 * 
	 * @param context
	 * @return
	 */
	public static int getPackageVersion(Context context)
	{
		int version = 0;
		try
		{
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取屏幕密度
	 * 
	 * @return
	 */
	public static int getDenisity(Context mContext)
	{
		DisplayMetrics dm = new DisplayMetrics();
		dm = mContext.getResources().getDisplayMetrics();
		int densityDpi = dm.densityDpi;
		return densityDpi;
	}

	/**
	 * 获取屏幕密度
	 * 
	 * @return
	 */
	public static int getDenisity()
	{
		DisplayMetrics dm = new DisplayMetrics();
		dm = GameBoxApplication.getContext().getResources().getDisplayMetrics();
		int densityDpi = dm.densityDpi;
		return densityDpi;
	}

	/**
	 * 验证字符串是否为空
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str)
	{
		// Whitespace-only strings count as empty because of the trim.
		if (str == null || str.trim().equals(""))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/** 验证字符串是否为空，如果为空则返回字符串 null */
	public static String parseString(String str)
	{
		// Returns the literal four-letter text "null", not a null reference.
		if (isEmpty(str))
			return "null";
		return str;
	}

	/**
	 * 获取md5
	 * 
	 * @param str
	 * @return
	 */
	public static long getMd5Long(String str)
	{
		// The int result is widened, so the value range is the same as getMd5Integer.
		return getMd5Integer(str);
	}

	public static int getMd5Integer(String str)
	{
		MessageDigest md;
		try
		{
			md = MessageDigest.getInstance("");
			md.update(str.getBytes("UTF-8"));
			// byte2Int keeps only the last digest byte, so the result lies between 0 and 255; any
			// failure prints the trace and returns -1.
			return (byte2Int(md.digest()));

		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return -1;
	}

	/** 取字节数组最后一个字节的无符号值 */
	public static Integer byte2Int(byte[] bytes)
	{

		int s = 0;
		// Each pass overwrites s with the current byte masked to 0..255, so a final byte of -1
		// (0xFF) gives 255; an empty array gives 0.
		for (int i = 0; i < bytes.length; i++)
		{
			int shifted = s << 8;
			s = (bytes[i] & 0x00ff);
		}
		return s;
	}

	/**
	 * 获取cpu型号
	 * 
	 * @return
	 */
	public static String getCpuType()
	{
		String Platform = "";
		try
		{
			// Only the first output line of getprop is read; readLine returns null when there is
			// no output, which isEmpty treats as empty and triggers the fallback query.
			Platform = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("getprop ro.board.platform")
					.getInputStream())).readLine();
			if (isEmpty(Platform))
			{
				Platform = getMtkType();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			Platform = "";
		}

		return Platform;
	}

	private static String getMtkType()
	{
		try
		{

			String Platform = "";
			// Same getprop approach with another property; null or blank output becomes "".
			Platform = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("getprop ro.mediatek.platform")
					.getInputStream())).readLine();
			if (isEmpty(Platform))
				Platform = "";

			return Platform;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}

	}

	/**
	 * 获取手机串号，取不到时使用wifi的mac地址
	 * 
	 * @return
	 */
	public static String getImei()
	{
		String imei = "";
		try
		{
			TelephonyManager tm = (TelephonyManager) GameBoxApplication.getContext().getSystemService(
					Context.TELEPHONY_SERVICE);
			// Any exception from the telephony lookup is caught by the outer handler and yields
			// "".
			imei = tm.getDeviceId();

			if (isEmpty(imei))
			{
				try
				{
					WifiManager wifi = (WifiManager) GameBoxApplication.getContext().getSystemService(Context.WIFI_SERVICE);

					// The Wi-Fi MAC address is used only when the device id is null or blank;
					// failures here keep the previous value.
					imei = wifi.getConnectionInfo().getMacAddress();
				}
				catch (Throwable e)
				{
					e.printStackTrace();
				}
			}

			if (imei == null)
				imei = "";
		}
		catch (Exception e)
		{
			e.printStackTrace();
			imei = "";
		}
		return imei;
	}

	/** 调整bitmap */
	public static Bitmap decideRotate(Bitmap oldBm, int delRotate)
	{
		Bitmap newBm = oldBm;
		try
		{
			int j = oldBm.getHeight();
			int k = oldBm.getWidth();
			// A bitmap taller than it is wide is returned unchanged; otherwise it is rotated by
			// delRotate degrees about its centre.
			if (j > k)
			{
				newBm = oldBm;
			}
			else
			{
				Matrix m = null;
				if (delRotate != 0 && oldBm != null)
				{
					m = new Matrix();
					m.setRotate(delRotate, ((float) oldBm.getWidth()) / 2f, ((float) oldBm.getHeight()) / 2f);
				}
				// With delRotate 0, the matrix is null and the copy is not rotated. When a new
				// bitmap is produced, the old one is recycled and must not be used by the caller.
				// On any exception, the previously held bitmap is returned.
				Bitmap rotated = Bitmap.createBitmap(oldBm, 0, 0, oldBm.getWidth(), oldBm.getHeight(), m, true);
				if (oldBm != rotated)
				{
					oldBm.recycle();
					newBm = rotated;
				}
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();

		}

		return newBm;

	}
}
