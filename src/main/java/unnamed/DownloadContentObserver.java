/*
 * Forwards every content change to the activity's onDownloadsChanged. The Handler created in the
 * constructor ties callbacks to the constructing thread's Looper, so that thread must have one.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.duowan.gamebox.app.activities.DownloadListActivity;

public class DownloadContentObserver extends ContentObserver {

	/** DownloadListActivity初始化变量 */
	final DownloadListActivity activity;

	/**
	 * 构造方法。
	 * 
	 * @param downloadListActivity 参数。
	 */
	public DownloadContentObserver(final DownloadListActivity downloadListActivity) {
		super(new Handler());
		this.activity = downloadListActivity;
	}

	@Override
	public void onChange(final boolean selfChange) {
		activity.onDownloadsChanged();
	}
}
