/*
 * Confirm-button listener that reports a download_restart event, then restarts the download task
 * with the stored id through the activity's download manager. Any exception is printed and
 * otherwise ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.DownloadListActivity;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class RestartDownloadListener implements DialogInterface.OnClickListener {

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
	public RestartDownloadListener(final DownloadListActivity downloadListActivity, final long id) {
		this.activity = downloadListActivity;
		this.taskId = id;
	}

	@Override
	public void onClick(final DialogInterface arg0, final int arg1) {
		try {
			// The event goes out before restartDownload runs, so it is reported even when the
			// restart throws.
			ReportDataUtil.onEvent(DownloadListActivity.getAppContext(activity), "download_restart", "重启下载任务");
			DownloadListActivity.getDownloadManager(activity).restartDownload(taskId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
