/*
 * Confirm-button listener that pauses the download task with the stored id through the activity's
 * download manager, then reports a download_pause event. Any exception is printed and otherwise
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.DownloadListActivity;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class PauseDownloadListener implements DialogInterface.OnClickListener {

	/** DownloadListActivity初始化变量 */
	final DownloadListActivity activity;

	/** 任务id */
	final long taskId;

	/**
	 * 构造方法。
	 * 
	 * @param downloadListActivity 参数。
	 * @param id 参数。
	 */
	public PauseDownloadListener(final DownloadListActivity downloadListActivity, final long id) {
		this.activity = downloadListActivity;
		this.taskId = id;
	}

	@Override
	public void onClick(final DialogInterface arg0, final int arg1) {
		try {
			DownloadListActivity.getDownloadManager(activity).pauseDownload(taskId);
			// The event is sent only after pauseDownload returns, so a failed pause reports
			// nothing.
			ReportDataUtil.onEvent(DownloadListActivity.getAppContext(activity), "download_pause", "暂停下载任务");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
