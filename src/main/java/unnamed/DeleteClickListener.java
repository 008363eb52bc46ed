package unnamed;

import android.os.Environment;
import android.view.View;

import com.duowan.gamebox.app.activities.InstallerActivity;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.lpkinstaller.utils.FileUtils;
import com.duowan.gamebox.app.util.CommonHelper;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
	final InstallerActivity activity;

	public DeleteClickListener(InstallerActivity paramInstallerActivity) {
		this.activity = paramInstallerActivity;
	}

	public void onClick(View view) {
		try {
			InstallerActivity.setDeleting(this.activity, true);
			InstallerActivity.setStatusText(this.activity, "");
			// selectedIds is separated by ';'. For example, ";3;7" splits into "", "3" and "7",
			// and the empty part is skipped.
			String[] arrayOfString = this.activity.selectedIds.split(";");
			for (int k = 0; k < arrayOfString.length; k++) {
				String str2 = arrayOfString[k];
				if ((str2 != null) && (str2.trim().length() != 0)) {
					// Each id is an index into gameItems. The app is uninstalled, its database row
					// is removed by package name, and its lpktemp and obb folders are deleted.
					GameItem localGameItem2 = (GameItem) this.activity.gameItems.get(Integer.valueOf(str2));
					CommonHelper.uninstallApk(this.activity.context, localGameItem2.getPackagename());
					try {
						try {
							DeleteBuilder localDeleteBuilder = InstallerActivity.getGameItemDao(this.activity).deleteBuilder();
							localDeleteBuilder.where().eq("packagename",localGameItem2.getPackagename());
							localDeleteBuilder.delete();
							File localFile5 = new File(Environment
									.getExternalStorageDirectory()
									+ "/lpk/lpktemp/"
									+ localGameItem2.getAppid());
							if (localFile5.exists()) {
								FileUtils.DeleteFile(localFile5);
							}
							File localFile6 = new File(Environment
									.getExternalStorageDirectory()
									+ "/Android/obb/"
									+ localGameItem2.getPackagename());
							if (localFile6.exists()) {
								FileUtils.DeleteFile(localFile6);
							}
						} catch (Exception localException) {
							localException.printStackTrace();
						}
					} catch (Throwable localGameItem) {
						throw localGameItem;
					}
				}
			}
			// Afterwards the selection goes back to the empty ";" and the list is emptied, then
			// reloaded through initGameList.
			this.activity.selectedIds = ";";
			this.activity.gameItems.clear();
			this.activity.adapter.notifyDataSetChanged();
			this.activity.initGameList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
