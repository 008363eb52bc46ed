/*
 * Deletes every game listed in the installer's selectedIds. For each one it asks CommonHelper to
 * uninstall the package, removes its database rows, and deletes its temp and obb folders. It then
 * empties the selection and the list and reloads the games, with deleting mode switched on first.
 */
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

	public DeleteClickListener(InstallerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		try {
			InstallerActivity.setDeleting(this.activity, true);
			InstallerActivity.setStatusText(this.activity, "");
			// selectedIds is a ';'-separated list of positions in gameItems; for example, ";2;5;"
			// splits to "", "2", "5", so blank pieces are skipped below.
			String[] ids = this.activity.selectedIds.split(";");
			for (int k = 0; k < ids.length; k++) {
				String id = ids[k];
				if ((id != null) && (id.trim().length() != 0)) {
					// Each id is parsed as an index into gameItems, so a non-numeric id throws and
					// the outer catch abandons the remaining deletions.
					GameItem gameItem = this.activity.gameItems.get(Integer.valueOf(id));
					CommonHelper.uninstallApk(this.activity.context, gameItem.getPackagename());
					try {
						try {
							// A failure in the database or file cleanup is only logged, so the
							// loop goes on to the next selected game.
							DeleteBuilder deleteBuilder = InstallerActivity.getGameItemDao(this.activity).deleteBuilder();
							deleteBuilder.where().eq("packagename",gameItem.getPackagename());
							deleteBuilder.delete();
							File tempDir = new File(Environment
									.getExternalStorageDirectory()
									+ "/lpk/lpktemp/"
									+ gameItem.getAppid());
							if (tempDir.exists()) {
								FileUtils.DeleteFile(tempDir);
							}
							File obbDir = new File(Environment
									.getExternalStorageDirectory()
									+ "/Android/obb/"
									+ gameItem.getPackagename());
							if (obbDir.exists()) {
								FileUtils.DeleteFile(obbDir);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (Throwable throwable) {
						throw throwable;
					}
				}
			}
			this.activity.selectedIds = ";";
			this.activity.gameItems.clear();
			this.activity.adapter.notifyDataSetChanged();
			this.activity.initGameList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
