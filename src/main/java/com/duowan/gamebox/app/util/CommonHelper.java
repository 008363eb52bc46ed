/*
 * Static Android helpers shared across the app. They show toasts, prefix image paths with a host,
 * query, launch and uninstall packages, and hand .apk files to the system installer. The .lpk
 * files go to an InstallLpkTask on the application executor. Install attempts and failures are
 * reported through ReportDataUtil and appended to a log file on external storage, which
 * reportFileLog later passes to SyncService. Small utilities produce a padded random size and
 * distinct random indices.
 */
package com.duowan.gamebox.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.lpkinstaller.GeneralUtils;
import com.duowan.gamebox.app.lpkinstaller.LpkInstallOrmLiteOpenHelper;
import com.duowan.gamebox.app.lpkinstaller.scan.InstallLpkTask;
import com.duowan.gamebox.app.lpkinstaller.scan.ScanDataListener;
import com.duowan.gamebox.app.lpkinstaller.utils.DataListener;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.sync.SyncService;
import com.duowan.mobile.minersdk.util.ActivityDispatchUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class CommonHelper {
	public static void display(Context context, String hint) {
		Toast toast = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
		// Places the toast at the bottom with half of its default vertical offset.
		toast.setGravity(Gravity.BOTTOM, 0, toast.getYOffset() / 2);
		toast.show();
	}

	public static void display(Context context, int hint) {
		Toast toast = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, toast.getYOffset() / 2);
		toast.show();
	}

	public static boolean hasTelephonyFeature(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
	}

	// 获取站内资源图片加上相应的http://头
	public static String checkImgUrl(String imageUrl) {
		String url = "";
		if (!imageUrl.toUpperCase().startsWith("HTTP")) {
			url = "http://img1.images.example" + imageUrl;
		} else {
			url = imageUrl;
		}
		return url;
	}

	/**
	 * 判断通过PackageName在该设备上是否存在该软件
	 * 
	 * @param context
	 * @param packageName
	 *            软件的PackageName。
	 * @return 是否已经安装
	 */
	public static boolean checkApkExist(Context context, String packageName) {
		boolean result = false;

		if (packageName != null && !"".equals(packageName)) {
			try {

				// GET_UNINSTALLED_PACKAGES also matches packages uninstalled with their data kept.
				// A lookup that throws NameNotFoundException yields false.
				ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName,
						PackageManager.GET_UNINSTALLED_PACKAGES);
				result = true;
			} catch (PackageManager.NameNotFoundException e) {
				return result;
			}

		}

		return result;
	}

	/**
	 * 获取手机已经安装的非系统apk。
	 * 
	 * @param context
	 * @return
	 */
	public static List<String> getApkList(Context context) {

		List<String> apkList = new ArrayList<String>();

		PackageManager pManager = context.getPackageManager();

		List<ApplicationInfo> packages = pManager.getInstalledApplications(0);

		for (ApplicationInfo packageInfo : packages) {
			// The value is true when the FLAG_SYSTEM bit is clear, so only non-system packages are
			// added.
			boolean isSystem = (packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 ? true : false;
			if (isSystem) {
				apkList.add(packageInfo.packageName.toString());
			}
		}

		return apkList;
	}

	/**
	 * 卸载指定包名的已安装apk。
	 * 
	 * @param context
	 * @param packageName
	 */
	public static void uninstallApk(Context context, String packageName) {
		try {
			// The delete dialog is started only when GeneralUtils reports the package as
			// installed, and any exception is printed and swallowed.
			if (GeneralUtils.isInstalled(packageName)) {
				Uri uri = Uri.parse("package:" + packageName);
				final Intent intent = new Intent(Intent.ACTION_DELETE, uri);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void install(final Context context, String filePath, DataListener listener, int type) {
		File file = new File(filePath);
		// A missing, empty or non-regular file returns silently, so the caller gets no signal.
		if (file == null || file.length() <= 0 || !file.exists() || !file.isFile()) {
			return;
		}

		try {
			if (filePath.endsWith(".apk")) {
				ReportDataUtil.onEvent(context,
						"download_install_lpk_apk/" + file.getName(), file.getName());
				// 安装软件
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if (filePath.endsWith(".lpk")) {

				// The .lpk install only gets queued here, so the success event below is reported
				// on scheduling, not on completion, and failures inside the task are not caught
				// here.
				installLpk(context, GameBoxApplication.dbHelper, filePath, listener, type);
				ReportDataUtil.onEvent(context, "download_install_lpk/" + file.getName(),
						file.getName());
			}
		} catch (Exception e) {
			ReportDataUtil.onEvent(context,
					"download_install_lpk_failed/" + file.getName(), file.getName());
			CommonHelper.writeLog(
					context,
					"download_install_lpk_failed/" + file.getName() + "error:"
							+ e.getMessage());
		}
	}

	/**
	 * Returns true only for an .apk whose installer activity started. Other extensions fall
	 * through to false. A type of 1 marks an automatic install and selects the "_auto" event
	 * names.
	 */
	public static boolean installApk(final Context context, String filePath, int type) {
		boolean isSuccess = true;
		File file = new File(filePath);
		if (file == null || file.length() <= 0 || !file.exists() || !file.isFile()) {
			return false;
		}

		try {
			if (filePath.endsWith(".apk")) {

				if (type == 1) {
					Log.d("keng", "+++++++++++++++come into download_install_auto++++++++++++++");
					ReportDataUtil.onEvent(context, "download_install_auto/"
							+ file.getName(), file.getName());
				} else {
					ReportDataUtil.onEvent(context, "download_install/" + file.getName(),
							file.getName());
				}
				// 安装软件
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return isSuccess;
			}
		} catch (Exception e) {
			if (type == 1) {
				ReportDataUtil.onEvent(context, "download_install_auto_failed/"
						+ file.getName(), e.getMessage());
				CommonHelper.writeLog(context, "download_install_auto_failed/"
						+ file.getName() + "error:" + e.getMessage());
			} else {
				ReportDataUtil.onEvent(context, "download_install_failed/" + file.getName(),
						e.getMessage());
				CommonHelper.writeLog(
						context,
						"download_install_failed/" + file.getName() + "error:"
								+ e.getMessage());
			}
			return false;

		}
		return false;
	}

	/**
	 * This variant has no listener. For .lpk files it reports the event before queuing the task
	 * with a ScanDataListener, and type 1 chooses the "_auto" event names.
	 */
	public static void install(final Context context, String filePath, final int type) {
		File file = new File(filePath);
		if (file == null || file.length() <= 0 || !file.exists() || !file.isFile()) {
			return;
		}

		try {
			if (filePath.endsWith(".apk")) {
				if (type == 1) {
					ReportDataUtil.onEvent(context,
							"download_install_lpk_apk_auto/" + file.getName(),
							file.getName());
				} else {
					ReportDataUtil.onEvent(context,
							"download_install_lpk_apk/" + file.getName(), file.getName());
				}
				// 安装软件
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if (filePath.endsWith(".lpk")) {

				if (type == 1) {
					ReportDataUtil.onEvent(context,
							"download_install_lpk_auto/" + file.getName(), file.getName());
				} else {
					ReportDataUtil.onEvent(context,
							"download_install_lpk/" + file.getName(), file.getName());
				}
				installLpk(context, GameBoxApplication.dbHelper, filePath, type);

			}
		} catch (Exception e) {
			if (type == 1) {
				ReportDataUtil.onEvent(context,
						"download_install_lpk_auto_failed/" + file.getName(), e.getMessage());
				CommonHelper.writeLog(context,
						"download_install_lpk_auto_failed/" + file.getName() + "error:"
								+ e.getMessage());
			} else {
				ReportDataUtil.onEvent(context,
						"download_install_lpk_failed/" + file.getName(), e.getMessage());
				CommonHelper.writeLog(
						context,
						"download_install_lpk_failed/" + file.getName() + "error:"
								+ e.getMessage());
			}

		}
	}

	public static void installLpk(Context context, LpkInstallOrmLiteOpenHelper dbHelper, String lpkPath,
			DataListener listener, int type) {
		// The task runs on the shared application executor, so the call returns before
		// installation ends and the listener receives the results.
		final Runnable updateThread = new InstallLpkTask(context, listener, dbHelper, lpkPath, type);
		GameBoxApplication.EXECUTOR.execute(updateThread);
	}

	public static void installLpk(Context context, LpkInstallOrmLiteOpenHelper dbHelper, String lpkPath, int type) {
		final Runnable updateThread = new InstallLpkTask(context, new ScanDataListener(), dbHelper, lpkPath, type);
		GameBoxApplication.EXECUTOR.execute(updateThread);
	}

	/**
	 * Process-wide static state, so every caller reads and changes the same list and index.
	 */
	public static List<BroadcastEntity> broadcastEntities = new ArrayList<BroadcastEntity>();
	public static int BroadcastIndex = 0;

	public static void writeLog(Context context, String message) {
		FileOutputStream outputStream = null;

		try
		{
			// Logging happens only while external storage is mounted; otherwise the message is
			// dropped.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{

				String rootPath = Environment.getExternalStorageDirectory() + File.separator + context.getPackageName();
				File rootfile = new File(rootPath);

				if (!rootfile.exists()) {
					rootfile.mkdirs();
				}

				String filePath = rootPath + File.separator + "lpk_log.txt";
				File file = new File(filePath);

				if (!file.exists()) {
					// A newly created file gets the device name as its first line.
					file.createNewFile();
					// 新建日志文件时先写入设备信息
					message = "手机设备：" + PrefUtils.getDeviceName() + System.getProperty("line.separator") + message;
				}

				// Each entry starts on a new line and ends with the formatted time; for "x" the
				// text written is a line separator, then "x", a space and the time.
				message = System.getProperty("line.separator") + message + " "
						+ TimeUtils.formatTime(System.currentTimeMillis());

				// Opening in append mode keeps earlier entries.
				outputStream = new FileOutputStream(file, true);

				outputStream.write(message.getBytes());
			}

		} catch (Exception e)
		{

		} finally
		{
			try
			{
				if (outputStream != null)
				{
					outputStream.close();
				}
			} catch (IOException e)
			{

			}
		}
	}

	public static void reportFileLog(Context context) {
		try
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				String rootPath = Environment.getExternalStorageDirectory() + File.separator + context.getPackageName()
						+ File.separator + "lpk_log.txt";
				File file = new File(rootPath);
				if (file.exists()) {
					// SyncService receives the log's absolute path in the "filePath" extra and the
					// report_log action, and only when the file exists.
					Intent intent = new Intent(context, SyncService.class);
					intent.putExtra("filePath", file.getAbsolutePath());
					intent.setAction("com.duowan.gamebox.app.data.report_log");
					context.startService(intent);
				}
			}
		} catch (Exception e) {

		}
	}

	public static void startMinner(Context context) {
		try
		{
			// Any failure is swallowed, and then the "p_minner_more" event is not reported.
			ActivityDispatchUtils.startMinerMainActivity(context, "kuaikuai", R.drawable.minner_default_icon,
					"\u4e0b\u6b21\u53ef\u4ee5\u5728\"\u66f4\u591a\"\u4e2d\u627e\u5230\u6211\u5566\uff01\u6bcf\u5929\u4e0a\u6765\u6316\u4e00\u6316\uff0c\u591a\u591a\u5956\u52b1\u4efb\u4f60\u62ff",
					true);
			ReportDataUtil.onEvent(context, "p_minner_more", "kuaikuai");
		} catch (Exception e)
		{
		}
	}

	public static boolean startApp(Context context, String packageName) {

		boolean result = false;
		if (packageName == null || "".equals(packageName)) {
			return false;
		}

		try {
			PackageManager manager = context.getPackageManager();
			// getPackageInfo throws for a package that is not installed. That exception, or any
			// failure to start the launch intent, leaves the result false.
			PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resolveIntent.setPackage(pi.packageName);
			Intent intent = manager.getLaunchIntentForPackage(packageName);
			context.startActivity(intent);
			ReportDataUtil.onEvent(context, "startgame/" + packageName, packageName);
			result = true;
		} catch (Exception e) {

		}
		return result;
	}

	public static String getImei() {
		TelephonyManager telephonyManager;
		String imeiStr = "";
		try {
			telephonyManager = (TelephonyManager) GameBoxApplication.getContext().getSystemService(
					Context.TELEPHONY_SERVICE);
			// On any exception the empty string is returned.
			imeiStr = telephonyManager.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imeiStr;
	}

	public static int doubleSize(int size) {
		try {
			 // The value is random in 1..100, so a size of 5 becomes a value from 501 to 600.
			 int random_number = (int) (Math.random() * 100 + 1);  
			 size = size * 100 +random_number;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
  return size;
	}

	public static void startActivityByClassName(Context context, String className, String paramTitle, String paramValue) {
		Intent intent = new Intent();
		intent.setClassName(context, className);
		intent.putExtra("paramTitle", paramTitle);
		intent.putExtra("paramValue", paramValue);
		context.startActivity(intent);
	}

	/**
	 * Fills an array with number distinct random values in [0, maxnum) by drawing and rejecting
	 * repeats held in the set. The loop stops only after number distinct values are found, so
	 * number must not exceed maxnum. For maxnum 10 and number 3, a result could be {7, 2, 9}.
	 */
	public static int[] ramdomCount(int maxnum, int number) {
		int[] result = new int[number];
		try {
			Set<Integer> set = new HashSet<Integer>();
			Random rd = new Random();
			int counter = 0;
		
			while (true) {
				// nextInt throws for a maxnum of zero or below; that is caught below and the
				// all-zero array is returned.
				int candidate = rd.nextInt(maxnum);
				if (!set.contains(Integer.valueOf(candidate))) {
					set.add(Integer.valueOf(candidate));
					result[counter] = candidate;
					counter++;
				}
				if (counter > number - 1) {
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}
	
	/** 
	 * 从Assets中读取图片 
	 */  
	public static Bitmap getImageFromAssetsFile(Context context, String fileName)  
	{  
	    Bitmap image = null;  
	    AssetManager am = context.getResources().getAssets();  
	    try  
	    {  
	        InputStream is = am.open(fileName);  
	        // Returns null if the asset cannot be opened (the IOException is printed) or if the
	        // stream cannot be decoded.
	        image = BitmapFactory.decodeStream(is);  
	        is.close();  
	    }  
	    catch (IOException e)  
	    {  
	        e.printStackTrace();  
	    }  
	  
	    return image;  
	  
	}  
}
