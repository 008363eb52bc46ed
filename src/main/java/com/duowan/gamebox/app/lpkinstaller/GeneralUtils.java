/*
 * Static device helpers: storage sizes from StatFs, network and wifi state, installed-package
 * checks and launches, CPU platform lookup through getprop, an MD5-derived integer, bitmap
 * rotation and typed SharedPreferences writes. Overloads without a Context reach the system
 * through GameBoxApplication.getContext(), while the Context overloads use the one passed in. Many
 * methods catch failures and return a default such as 0, false, an empty string or "noimei"
 * instead of throwing.
 */
package com.duowan.gamebox.app.lpkinstaller;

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
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.duowan.gamebox.app.GameBoxApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;

/**
 * 有关手机的一些信息或必要参数
 */
public class GeneralUtils {
	/**
	 * 将二进制转换成整型
	 */
	public static Integer byte2Int(byte[] buf) {
		// Folds bytes big-endian: each step shifts the total left 8 bits and ORs in the next byte
		// as unsigned, e.g. {0x01, 0x02} gives 0x0102 = 258. Beyond four bytes the earlier ones
		// shift out of the int, so only the last four count, and an empty array gives 0.
		int num = 0;
		for (int i = 0; i < buf.length; i++) {
			num <<= 8;
			num |= (buf[i] & 0xff);
		}
		return num;
	}

	/**
	 * 旋转宽度不小于高度的图片
	 */
	public static Bitmap decideRotate(Bitmap bm, int i) {

		try {
			// A bitmap taller than it is wide is returned untouched; square and landscape bitmaps
			// go on to be rotated.
			if (bm.getHeight() > bm.getWidth()){
				return bm;
			}
			Bitmap tempBm = bm;

			Matrix matrix = null;
			// An angle of 0 leaves the matrix null, so createBitmap applies no rotation.
			if (i != 0 && bm != null) {
				matrix = new Matrix();
				// Rotates by i degrees about the center; e.g. 90 turns a 200x100 bitmap into a
				// 100x200 one.
				matrix.setRotate(i, bm.getWidth() / 2f, bm.getHeight() / 2f);
			}
			bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
			// The old bitmap is recycled only when createBitmap returned a different object, since
			// recycling the returned one would leave the caller an unusable bitmap.
			if(tempBm!=bm){
				tempBm.recycle();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// After a caught failure, bm is whatever it held at that point (the input or the new
		// bitmap); a null input fails at getHeight and null comes back.
		return bm;

	}

	/**
	 * 获取sdcard的整体大小
	 */
	public static long getAllExternalMemorySize() {
		if (isSDCardMouted()) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdcardDir.getPath());
			long blockSize = sf.getBlockSize();
			long blockCount = sf.getBlockCount();
			// Both factors are long, so the product in bytes can exceed int range, e.g. 4096-byte
			// blocks times 1,000,000 blocks = 4,096,000,000.
			return blockSize * blockCount;
		}
		// 0 is returned when no card is mounted.
		return 0;
	}

	/**
	 * 获取手机内存的总大小
	 */
	public static long getAllInternalMemorySize() {
		File dataDir = Environment.getDataDirectory();
		StatFs sf = new StatFs(dataDir.getPath());
		long blockSize = sf.getBlockSize();
		long blockCount = sf.getBlockCount();
		return blockSize * blockCount;
	}

	/**
	 * 获取SDCARD可用空间
	 */
	public static long getAvailableExternalMemorySize() {
		if (isSDCardMouted()) {
			File file = Environment.getExternalStorageDirectory();
			StatFs statFs = new StatFs(file.getPath());
			long blockSize = statFs.getBlockSize();
			long availableBlocks = statFs.getAvailableBlocks();
			return blockSize * availableBlocks;
		}
		return 0;
	}

	/**
	 * 获取手机内存的可用空间
	 */
	public static long getAvailableInternalMemorySize() {
		File dataDir = Environment.getDataDirectory();
		StatFs statFs = new StatFs(dataDir.getPath());
		long blockSize = statFs.getBlockSize();
		long availableBlocks = statFs.getAvailableBlocks();
		return blockSize * availableBlocks;
	}

	/**
	 * 得到CPU型号
	 */
	public static String getCpuType() {
		java.lang.Process process = null;
		BufferedReader br = null;
		try {
			// Runs getprop as a child process and reads only the first line of its output.
			process = Runtime.getRuntime().exec("getprop ro.board.platform");
			final InputStream is = process.getInputStream();
			final InputStreamReader isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			final String cputype = br.readLine();
			// A null or blank answer falls back to the ro.mediatek.platform property, which itself
			// yields "" when blank.
			if (isEmpty(cputype)) {
				return getMtkType();
			} else {
				return cputype;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			// Runs after the return value has been chosen, closing the reader and destroying the
			// process on every path.
			closeQuietly(br, process);
		}
	}

	public static int getDenisity() {
		final DisplayMetrics metric = new DisplayMetrics();
		// densityDpi is the screen's dots per inch, e.g. 240 on a high-density screen.
		return GameBoxApplication.getContext().getResources().getDisplayMetrics().densityDpi;
	}

	public static int getDenisity(Context context) {
		final DisplayMetrics metric = new DisplayMetrics();
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	public static String getImei() {
		String imei = "";

		try {
			// Tries the telephony device id first; if that is null or blank it tries the wifi MAC
			// address, and a failure there is printed and leaves the earlier value.
			final TelephonyManager tm = (TelephonyManager) GameBoxApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
			if (isEmpty(imei)) {
				try {
					final WifiManager wifi = (WifiManager) GameBoxApplication.getContext()
						.getSystemService(Context.WIFI_SERVICE);
					final WifiInfo info = wifi.getConnectionInfo();
					imei = info.getMacAddress();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

			// Only null is replaced; a blank string from both sources is returned as it is.
			if (imei == null) {
				imei = "noimei";
			}
		} catch (Exception e) {
			e.printStackTrace();
			imei = "noimei";
		}

		return imei;
	}

	public static int getMd5Integer(String string) {
		int md5 = -1;
		try {
			// Hashes the UTF-8 bytes with MD5; byte2Int then keeps the last four of the 16 digest
			// bytes as a signed int.
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(string.getBytes("UTF-8"));
			md5 = byte2Int(digest.digest());
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Stays -1 after any failure, including a null string at getBytes.
		return md5;
	}

	/**
	 * md5函数
	 *
	 * @return 返回 字符串的int 的值
	 */
	public static long getMd5Long(String string) {
		// Widens the int hash, so the result stays within int range and keeps its sign, e.g. -5
		// stays -5.
		return getMd5Integer(string);
	}

	/**
	 * 得到MTK平台的CPU型号
	 */
	private static String getMtkType() {
		java.lang.Process process = null;
		BufferedReader br = null;
		try {
			process = Runtime.getRuntime().exec("getprop ro.mediatek.platform");
			InputStream is = process.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			String cpuType = br.readLine();
			if (isEmpty(cpuType)) {
				return "";
			} else {
				return cpuType;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			closeQuietly(br, process);
		}
	}

	/**
	 * Close errors are ignored so that destroy still runs and ends the getprop process if it
	 * hasn't exited.
	 */
	private static void closeQuietly(BufferedReader br, java.lang.Process process) {
		try {
			if (br != null) {
				br.close();
			}
		} catch (Exception e) {
		}
		if (process != null) {
			process.destroy();
		}
	}

	public static int getPackageVersion() {
		try {
			// Reads the versionCode of this app's own package; any exception falls through to
			// return 0.
			return GameBoxApplication.getContext().getPackageManager()
				.getPackageInfo(GameBoxApplication.getContext().getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	public static int getPackageVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * 返回sdcard已用的字节数
	 */
	public static long getUsageExternalMemorySize() {
		long blockSize = 0;
		long blockCount = 0;
		if (isSDCardMouted()) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdcardDir.getPath());
			blockSize = sf.getBlockSize();
			// The cast makes the subtraction long, so used bytes = block size × (total blocks −
			// available blocks).
			blockCount = sf.getBlockCount() - (long) sf.getAvailableBlocks();
		}
		// With no card mounted both factors stay 0, so the result is 0.
		return blockSize * blockCount;
	}

	/**
	 * 返回手机内存已用的字节数
	 */
	public static long getUsageInternalMemorySize() {
		long blockSize = 0;
		long blockCount = 0;
		File dataDir = Environment.getDataDirectory();
		StatFs sf = new StatFs(dataDir.getPath());
		blockSize = sf.getBlockSize();
		blockCount = sf.getBlockCount() - (long) sf.getAvailableBlocks();
		return blockSize * blockCount;
	}

	public static boolean haveCorrectMarket() {
		try {
			// True only when the package named here is installed at versionCode 221 or higher; if
			// it is missing, NameNotFoundException is caught and false is returned.
			int versionCode = GameBoxApplication.getContext().getPackageManager()
				.getPackageInfo("com.duowan.gamebox.app", 0).versionCode;
			if (versionCode >= 221)
				return true;
			return false;
		} catch (Throwable e) {
			return false;
		}
	}

	public static boolean isEmpty(String string) {
		// Null, empty and whitespace-only strings all count as empty, e.g. "  " is empty.
		if (string == null || string.trim().equals(""))
			return true;
		return false;
	}

	public static boolean isGPRSEnable() {
		if (isNetworkActive(ConnectivityManager.TYPE_MOBILE))
			return true;
		return false;

	}

	public static boolean isGPRSEnable(Context context) {
		if (isNetworkActive(ConnectivityManager.TYPE_MOBILE, context))
			return true;
		return false;

	}

	public static boolean isInstalled(String packagename) {
		try {
			if (packagename == null || packagename.trim().length() == 0)
				return false;
			GameBoxApplication.getContext().getPackageManager().getPackageInfo(packagename, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private static boolean isNetworkActive(int type) {
		boolean state = false;
		try {
			ConnectivityManager connMgr = (ConnectivityManager) GameBoxApplication.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no network is active; the resulting
			// NullPointerException is caught, leaving false.
			int currentNetworkType = connMgr.getActiveNetworkInfo().getType();
			state = (currentNetworkType == type);
		} catch (Exception e) {
		}

		return state;
	}

	/**
	 * 网络在线状态识别
	 */
	private static boolean isNetworkActive(int type, Context context) {
		boolean state = false;
		try {
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			int currentNetworkType = connMgr.getActiveNetworkInfo().getType();
			state = (currentNetworkType == type);
		} catch (Throwable e) {
		}

		return state;
	}

	public static boolean isNetworkEnable() {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) GameBoxApplication.getContext().
				getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			if (activeNetworkInfo != null) {
				// Requires the active network, of any type, to be connected.
				return activeNetworkInfo.isConnected();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isNetworkEnable(Context context) {
		// Unlike the no-argument overload, this returns true whenever the wifi radio is on, even
		// with no connection, or when mobile data is the active network.
		if (isWifiEnable(context) || isGPRSEnable(context))
			return true;
		return false;
	}

	public static boolean isSDCardMouted() {
		try {
			// Only MEDIA_MOUNTED counts; a read-only or unmounted card gives false.
			if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isWifiEnable() {
		// Tests that wifi is the active network type, which is stricter than the Context
		// overload's check of the radio state.
		if (isNetworkActive(ConnectivityManager.TYPE_WIFI))
			return true;
		return false;

	}

	public static boolean isWifiEnable(Context context) {
		WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// Checks only whether the wifi radio is enabled, not whether a connection exists.
		return wifimanager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
	}

	public static void open(String packagename) {
		final Intent intent = new Intent();
		final Intent s = GameBoxApplication.getContext().getPackageManager().getLaunchIntentForPackage(packagename);
		// If the package has no launchable activity, nothing is started.
		if (s == null) {
			return;
		}
		GameBoxApplication.getContext().startActivity(s);
	}

	public static String parseString(String str) {
		if (!isEmpty(str)) {
			return str;
		} else {
			// Null or blank input becomes the four-letter text "null".
			return "null";
		}
	}

	/**
	 * 将数据存入某一个SharedPreferences对象中
	 */
	public static void putPreferences(SharedPreferences sp, String key, Object value) {
		SharedPreferences.Editor editor = sp.edit();
		// Dispatch is by the runtime class of the boxed value. Types other than String, Integer,
		// Long, Boolean and Float add nothing, though commit still runs, and a null value throws
		// at getClass.
		if (value.getClass() == String.class) {
			editor.putString(key, (String) value);
		}

		if (value.getClass() == Integer.class || value.getClass() == int.class) {
			editor.putInt(key, (Integer) value);
		}

		if (value.getClass() == Long.class || value.getClass() == long.class) {
			editor.putLong(key, (Long) value);
		}

		if (value.getClass() == Boolean.class || value.getClass() == boolean.class) {
			editor.putBoolean(key, (Boolean) value);
		}

		if (value.getClass() == Float.class || value.getClass() == float.class) {
			editor.putFloat(key, (Float) value);
		}

		// commit writes synchronously; its boolean result is ignored.
		editor.commit();
	}

	/**
	 * @return 1:拥有摄像头 0 不拥有摄像头
	 */
	public static int supportCamera() {
		// Reports 1 without querying the device.
		return 1;
	}

	/**
	 * @return 1:支持重力sensor 0 不支持重力sensor
	 */
	public static int supportSensor(Context context) {
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Only the accelerometer is checked; no default accelerometer gives 0.
		if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
			return 0;
		}
		return 1;
	}

	/**
	 * 卸载某个程序
	 */
	public static void uninstall(String packageName) {
		// The package: URI tells the system uninstall prompt which app to remove.
		final Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		// NEW_TASK is needed because the application context, not an activity, starts the
		// uninstall screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		GameBoxApplication.getContext().startActivity(intent);
	}
}
