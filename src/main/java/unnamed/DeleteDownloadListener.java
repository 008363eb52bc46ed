/*
 * Dialog button handler built with an activity and a task id. Whichever button is pressed, which
 * is ignored and both values are passed to DownloadListActivity.deleteDownload.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.DownloadListActivity;

public class DeleteDownloadListener implements DialogInterface.OnClickListener {

	/** DownloadListActivity初始化变量 */
	final DownloadListActivity activity;

	/** 任务id */
	final long taskId;

	public DeleteDownloadListener(final DownloadListActivity downloadListActivity, final long id) {
		this.activity = downloadListActivity;
		this.taskId = id;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Deletes or cancels the download as the multi-select delete does.
		DownloadListActivity.deleteDownload(activity, taskId);
	}
}
