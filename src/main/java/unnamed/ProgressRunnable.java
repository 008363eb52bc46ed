/*
 * Applies one progress update to the installer's game list. The first item with the given package
 * name gets the downloaded count and the text, later items with that package are dropped, and the
 * list is rebuilt and redrawn.
 */
package unnamed;

import com.duowan.gamebox.app.activities.InstallerActivity;
import com.duowan.gamebox.app.lpkinstaller.GameItem;

import java.util.ArrayList;
import java.util.List;

public class ProgressRunnable implements Runnable {
	final InstallerActivity activity;
	final long downloaded;
	final long total;
	final String packageName;
	final String text;

	public ProgressRunnable(InstallerActivity activity,String text, long downloaded , long total , String packageName) {
		this.activity = activity;
		this.text = text;
		this.downloaded = downloaded;
		this.total = total;
		this.packageName = packageName;
	}

	public void run() {
		String progressText = this.text + "(" + this.downloaded + "/" + this.total + ")";
		// Without a package name there is nothing to match, so the update is ignored.
		if ((this.packageName == null) || (this.packageName.length() <= 0))
			return;
		List updatedItems = new ArrayList<GameItem>();
		if ((this.activity.gameItems != null) && (this.activity.gameItems.size() > 0)) {
			int count = this.activity.gameItems.size();
			int matches = 0;
			for (int i = 0; i < count; i++) {
				GameItem item = this.activity.gameItems.get(i);
				if (item.getPackagename().equals(this.packageName)) {
					// For example, items A, B, A with packageName A become A(updated), B; the
					// second A is skipped because matches is already 1.
					if (matches == 0) {
						// The long count is cast to int, so values above Integer.MAX_VALUE wrap.
						item.setDownloadscount((int) this.downloaded);
						item.setDescription(this.text);
						updatedItems.add(item);
					}
					matches++;
				} else {
					updatedItems.add(item);
				}
			}
			if (updatedItems != null) {
				this.activity.gameItems.clear();
				this.activity.adapter.notifyDataSetChanged();
				this.activity.gameItems.addAll(updatedItems);
				this.activity.adapter.notifyDataSetChanged();
				updatedItems.clear();
			}
		}
	}
}
