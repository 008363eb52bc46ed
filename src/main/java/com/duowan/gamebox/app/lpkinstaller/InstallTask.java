/*
 * Unpacks an lpk archive and installs the APK inside it on a background thread. installGpk
 * extracts the config and the APK into a temp folder for the appid, decrypts and parses the config
 * into a Mainifest, then either returns a verification result or installs the APK by root shell or
 * by the system installer. Between steps it checks item.isStoped and returns 2000 to stop.
 * onPostExecute maps the integer result onto the listener that doInBackground stored: 1000 to
 * onSuccess, 0 to nothing, 2000 to onCancel and any other code to onError.
 */
package com.duowan.gamebox.app.lpkinstaller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.lpkinstaller.utils.Base;
import com.duowan.gamebox.app.lpkinstaller.utils.FileUtils;
import com.duowan.gamebox.app.lpkinstaller.utils.GpkUtils;
import com.duowan.gamebox.app.lpkinstaller.utils.ParseUtils;
import com.duowan.gamebox.app.lpkinstaller.utils.SecurityUtils;
import com.duowan.gamebox.app.lpkinstaller.utils.ShellUtils;
import com.duowan.gamebox.app.lpkinstaller.utils.ZipUtils;

import java.io.File;

public class InstallTask extends AsyncTask<InstallListener, Integer, Integer> {
	InstallBean bean;
	/**
	 * When true, GpkUtils.remove runs for the item once the task finishes or is cancelled; the
	 * one-argument constructor sets it to true.
	 */
	private boolean remove;
	private InstallListener installListener;
	/**
	 * Throwable caught by installGpk, passed to onError together with code 1006.
	 */
	private Throwable ex;

	public InstallTask(InstallBean bean, boolean remove) {
		this.bean = bean;
		this.remove = remove;
	}

	public InstallTask(InstallBean bean) {
		this(bean, true);
	}

	/**
	 * Opens the system package installer on the file; FLAG_ACTIVITY_NEW_TASK lets startActivity
	 * run from a context that is not an Activity. onInstallApkStart is posted once startActivity
	 * returns.
	 */
	private void defaultInstall(final File file, Context context, final InstallListener listener) {

		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);

		GameBoxApplication.getHandler().post(new Runnable() {

			@Override
			public void run() {

				listener.onInstallApkStart(bean);
			}
		});

	}

	private void install(InstallListener listener, Context context) {
		File apkFile = new File("/sdcard/lpk/lpktemp/" + bean.getItem().getAppid() + "/application.apk");
		// Silent mode tries a root install first, and any result other than 1 falls back to the
		// system installer.
		if (bean.isSilent()) {
			int result = ShellUtils.installByRoot(apkFile.getAbsolutePath());
			if (result != 1) {
				defaultInstall(apkFile, context, listener);
			}

		} else {
			defaultInstall(apkFile, context, listener);
		}
	}

	@Override
	protected Integer doInBackground(InstallListener... listeners) {
		// Only the first listener is used; it is kept in a field for the main-thread callbacks in
		// onPostExecute, onCancelled and onProgressUpdate.
		installListener = listeners[0];
		return installGpk(installListener);
	}

	public GameItem getItem() {
		return bean.getItem();
	}

	public int installGpk(final InstallListener listener) {
		int result = 2000;
		GameItem item = bean.getItem();
		long start = System.currentTimeMillis();
		String gpkpath = bean.getItem().getSavePath();
		final Context context = GameBoxApplication.getContext();
		try {

			String sd = Environment.getExternalStorageState();
			// Returns 1007 without touching any file when external storage is not mounted; a
			// missing archive returns 1001.
			if (!Environment.MEDIA_MOUNTED.equals(sd)) {
				return 1007;
			} else {
				File tmp_path = new File("/sdcard/lpk");
				if (!tmp_path.exists()) {
					tmp_path.mkdirs();
				}

				File lpk = new File(gpkpath); // gpk
				if (!lpk.exists()) {
					return 1001;
				}
				File gpk_path = new File("/sdcard/lpk/lpktemp/" + item.getAppid());
				// Clears an earlier extraction for this appid so its files don't mix with the new
				// ones.
				if (gpk_path.exists()) {
					FileUtils.deleteFile(gpk_path);
				}

				ZipUtils.zipToFile(lpk.getAbsolutePath(), gpk_path.getAbsolutePath(), "lpkcfg.dat", item);// lpkcfg.dat
				// Each isStoped check returns 2000, which onPostExecute reports through onCancel.
				if (item.isStoped()) {
					return 2000;
				}

				ZipUtils.zipToFile(lpk.getAbsolutePath(), gpk_path.getAbsolutePath(), "application.apk", item);// application.apk

				if (item.isStoped()) {
					return 2000;
				}

				// 读取解压到lpktemp下面的lpkcfg.dat的字节流，然后解密、获取lpk配置对象
				byte[] base64 = Base.decode(FileUtils.readTxtByReader("/sdcard/lpk/lpktemp/" + item.getAppid() + "/lpkcfg.dat"));
				byte[] res = SecurityUtils.decrypt(base64);

				// lpk配置对象
				final Mainifest mainfiest = ParseUtils.jsonTransMainifest(new String(res, "gbk"));

				final String apkPath = gpk_path.getAbsolutePath() + "//application.apk";

				GameBoxApplication.getHandler().post(new Runnable() {

					@Override
					public void run() {

						listener.onLoadAttributes(bean, mainfiest, apkPath);
					}
				});

				// continueProcess runs on this worker thread while onLoadAttributes was only
				// posted, so the listener may be asked before it has seen the attributes; false
				// gives result 0, for which onPostExecute calls nothing.
				if (!listener.continueProcess()) {
					return 0;
				}

				// 未忽略校验时只校验lpk并返回校验结果
				if (!bean.isIgnoreVerify()) {
					// The check result becomes the task result and is mapped by onPostExecute like
					// any other code; this path installs nothing.
					result = ParseUtils.checkLpk(mainfiest, lpk);
					return result;
				}
				if (item.isStoped()) {
					return 2000;
				}

				GameBoxApplication.getHandler().post(new Runnable() {

					@Override
					public void run() {

						listener.verifyComplete(bean);
					}
				});

				if (item.isStoped()) {
					return 2000;
				}

				// 创建data文件夹
				File file = new File(mainfiest.getDataCopypath().replace("\\", "/")); // 这里需要把传过来的路径转一下
				if (!file.exists()) {
					file.mkdirs();
				}
				// The last path segment is the name of the data entry looked up in the archive:
				// for /sdcard/games/data, dataName is data.
				String tempPath = file.getAbsolutePath();
				String parasent = tempPath.substring(0, tempPath.lastIndexOf("/"));
				tempPath = file.getAbsolutePath();
				String dataName = tempPath.substring(tempPath.lastIndexOf("/") + 1, tempPath.length());

				// 计算大小
				long extractSize = ZipUtils.calcuteDataSize(lpk.getAbsolutePath(), dataName);

				if (item.isStoped()) {
					return 2000;
				}

				GameBoxApplication.getHandler().post(new Runnable() {

					@Override
					public void run() {
						try {
							// Exceptions from the listener are caught so they don't escape the
							// posted Runnable.
							listener.onInstallApk(bean);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				install(listener, context);

				if (gpk_path.exists()) {
					FileUtils.deleteFileNotApk(gpk_path);
				}

				// A result of 1000 means the install was started, not that the APK is already
				// installed.
				long end = System.currentTimeMillis();
				return 1000;
			}
		} catch (Throwable e) {
			e.printStackTrace();
			ex = e;
			result = 1006;
		}
		return result;
	}

	@Override
	protected void onCancelled() {
		try {
			super.onCancelled();
			// AsyncTask calls onCancelled instead of onPostExecute, so removal and onCancel are
			// done here as well.
			if (remove) {
				GpkUtils.remove(bean.getItem());
			}
			installListener.onCancel(bean);
		} catch (final Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onPostExecute(Integer result) {

		try {
			// Removal happens before any callback, whatever the result code.
			if (remove) {
				GpkUtils.remove(bean.getItem());
			}
			if (result == 1000) {
				installListener.onSuccess(bean);
				return;
			} else if (result == 0) {
				return;
			}
		} catch (final Throwable e) {
			e.printStackTrace();
		}
		if (result == 2000) {
			installListener.onCancel(bean);
		} else {
			installListener.onError(result, ex, bean);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		installListener.onProgress(values[0], values[1], values[2], values[3], bean);
	}

	/**
	 * Narrows each value to int for publishProgress, and a long above Integer.MAX_VALUE wraps:
	 * 4294967297 arrives as 1. onProgressUpdate widens the values back to long for onProgress.
	 */
	public void publish(long step, long maxStep, long processing, long maxProcess) {
		publishProgress((int) step, (int) maxStep, (int) processing, (int) maxProcess);
	}
}
