/*
 * When a package is added, this looks up the download task recorded for that package. If the task
 * is at step 1 or later, it marks the task installed, reports the install and deletes the
 * downloaded package file from the apk file cache. Package removed and package replaced broadcasts
 * are received but do nothing.
 */
package com.duowan.mobile.minersdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.mobile.minersdk.database.DownInfoTable;
import com.duowan.mobile.minersdk.report.PASReport;

import java.io.File;

public class PackageReceiver extends BroadcastReceiver {

	public PackageReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
			// 安装完成后删除安装包
			String packageName = intent.getDataString().replace("package:", "");

			boolean isReplace = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
			Log.d("MinerSdk", "/////add packe" + packageName + " " + isReplace);
			if (!TextUtils.isEmpty(packageName)) {
				DownInfoTable.Item taskData = DownInfoTable.queryTaskByPackage(context, packageName);

				String filepath = null;
				// A task that is missing or still below step 1 is left unchanged.
				if (taskData != null && taskData.step >= 1) {
					// 改变状态
					DownInfoTable.updateTaskInstall(context, taskData.packageName);
					PASReport.downloadInstall(context, String.valueOf(taskData.taskid));
					if (!TextUtils.isEmpty(taskData.downurl)) {
						try {
							// The file path comes from the task's download URL under the
							// YYMiner/apk cache directory. Failures are caught, so the receiver
							// still returns normally.
							FileCache cache = new FileCache(context, false, "YYMiner/apk");
							filepath = cache.getFileFullPath(taskData.downurl);
							File dfile = new File(filepath);
							if (dfile.exists()) {
								dfile.delete();
								Log.d("MinerSdk", "删除文件：" + dfile.getAbsolutePath());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		} else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {

		} else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
		}
	}

}
