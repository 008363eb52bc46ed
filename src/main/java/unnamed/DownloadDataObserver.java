/*
 * Refreshes the DownloadListActivity's list through the static refreshList each time the observed
 * data set reports a change. The public constructor accepts a DialogDismissListener but only
 * delegates to the private one, which keeps the activity.
 */
package unnamed;

import android.database.DataSetObserver;

import com.duowan.gamebox.app.activities.DownloadListActivity;

public class DownloadDataObserver extends DataSetObserver {

	/** DownloadListActivity初始化变量 */
	final DownloadListActivity activity;

	/**
	 * 构造方法。
	 * 
	 * @param downloadListActivity 参数。
	 * @param listener 参数。
	 */
	public DownloadDataObserver(final DownloadListActivity downloadListActivity, final DialogDismissListener listener) {
		this(downloadListActivity);
	}

	/**
	 * 私有的构造方法。
	 * 
	 * @param downloadListActivity 参数。
	 */
	private DownloadDataObserver(final DownloadListActivity downloadListActivity) {
		this.activity = downloadListActivity;
	}

	@Override
	public void onChanged() {
		DownloadListActivity.refreshList(activity);
	}
}
