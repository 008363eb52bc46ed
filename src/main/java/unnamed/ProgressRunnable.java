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

	/**
	 * The argument order is text, downloaded, total, then package name.
	 */
	public ProgressRunnable(InstallerActivity paramInstallerActivity,String paramString1, long paramLong1 , long paramLong2 , String paramString2) {
		this.activity = paramInstallerActivity;
		this.text = paramString1;
		this.downloaded = paramLong1;
		this.total = paramLong2;
		this.packageName = paramString2;
	}

	public void run() {
		String str = this.text + "(" + this.downloaded + "/" + this.total + ")";
		if ((this.packageName == null) || (this.packageName.length() <= 0))
			return;
		List localList = new ArrayList<GameItem>();
		if ((this.activity.gameItems != null) && (this.activity.gameItems.size() > 0)) {
			int j = this.activity.gameItems.size();
			int l = 0;
			// Only the first item with the package gets the progress; later items with the same
			// package are dropped. For example, [A, B, A] becomes [A', B].
			for (int i = 0; i < j; i++) {
				GameItem localGameItem = (GameItem) this.activity.gameItems.get(i);
				if (localGameItem.getPackagename().equals(this.packageName)) {
					if (l == 0) {
						// downloaded is narrowed to int, so counts above Integer.MAX_VALUE wrap
						// around.
						localGameItem.setDownloadscount((int) this.downloaded);
						localGameItem.setDescription(this.text);
						localList.add(localGameItem);
					}
					l++;
				} else {
					localList.add(localGameItem);
				}
			}
			if (localList != null) {
				this.activity.gameItems.clear();
				this.activity.adapter.notifyDataSetChanged();
				this.activity.gameItems.addAll(localList);
				this.activity.adapter.notifyDataSetChanged();
				localList.clear();
			}
		}
	}
}
