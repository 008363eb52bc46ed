/*
 * Routes messages sent to the installer activity by their arg1 value. A value of 110 carries a
 * GameItem whose package file is handed to LpkInstallService, and 120 carries a path that is sent
 * there directly. Any other value reads a result bundle, whose rstCode chooses between showing an
 * error tip, updating progress, or adding a newly installed item from the database to gameItems.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.duowan.gamebox.app.activities.InstallerActivity;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.sync.LpkInstallService;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InstallHandler extends Handler {
	final InstallerActivity activity;

	public InstallHandler(InstallerActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Log.i("lpkInstall", "come into myHanlder");
		if (msg == null)
			return ;
		GameItem gameItem;
		String str1;
		if (msg.arg1 == 110) {
			gameItem = (GameItem) msg.obj;
			if (gameItem != null) {
				str1 = gameItem.getDescription();
				// The description is tried as the file path first, and if it is gone the save path
				// is used. If that is missing too, the stored download id is reset to -1 and the
				// user is told to download again.
				if (!new File(str1).exists()) {
					if (!new File(gameItem.getSavePath()).exists()) {
						PrefUtils.putLong(this.activity.context, "kk_download_id_"+ gameItem.getTag(), -1L);
						CommonHelper.display(this.activity.context, "该apk已删除，请重新下载");
						return;
					}
					str1 = gameItem.getSavePath();
				}
				// Only a non-empty path starts the install service, passed as the lpk_url extra.
				if (str1.length() > 0) {
					Intent installIntent = new Intent(this.activity.context,LpkInstallService.class);
					installIntent.putExtra("lpk_url", str1);
					this.activity.context.startService(installIntent);
				}
			}
		}else if(msg.arg1 == 120){
			// Concatenating with an empty string turns the object into text, giving "null" rather
			// than throwing if obj is null.
			String lpkPath = msg.obj+"";
			Intent installIntent = new Intent(this.activity.context,LpkInstallService.class);
			installIntent.putExtra("lpk_url", lpkPath);
			this.activity.context.startService(installIntent);
			ReportDataUtil.onEvent(this.activity.context, "local_install_lpk",
					"LPK安装器安装");
		} else {
			Bundle data = msg.getData();
			if (null == data) {
				return;
			}
			// A missing rstCode falls back to -10, which matches no case and is ignored by the
			// default branch.
			int resultCode = data.getInt("rstCode", -10);
			String packageName = data.getString("packagename");
			switch (resultCode) {
			case -1:
				str1 = data.getString("error");
				if ((str1 != null) && (str1.trim().length() > 0))
					this.activity.showTips(str1);
				break;
			case -2:
				str1 = data.getString("error");
				if ((str1 != null) && (str1.trim().length() > 0))
					this.activity.showTips(str1);
				break;
			case 0:
				long current = data.getLong("paramLong1");
				long total = data.getLong("paramLong2");
				str1 = data.getString("paramString");
				this.activity.setProgress(current, total, str1,packageName);
				break;
			case 1:
				try {
					this.activity.tipsLayout.setVisibility(View.GONE);
					// Only the first stored row for the package is kept; an empty result leaves
					// installedItem null and nothing is appended.
					Object storedItems = InstallerActivity.getGameItemDao(this.activity).queryForEq("packagename", packageName);
					if ((storedItems != null) && (((List<GameItem>)storedItems).size() > 0))
						this.activity.installedItem = ((List<GameItem>)storedItems).get(0);
					else
						this.activity.installedItem = null;
					if (this.activity.gameItems == null)
						this.activity.gameItems = new ArrayList<GameItem>();
					if (this.activity.installedItem != null) {
						this.activity.gameItems.add(this.activity.installedItem);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				return;
			}
		}
	}
}
