/*
 * Dialog button listener that only dismisses the dialog it was clicked in, whatever button was
 * pressed; the DownloadListActivity it keeps is not consulted.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.DownloadListActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

	/** DownloadListActivity初始化变量 */
	final DownloadListActivity activity;

	/**
	 * 构造方法。
	 * 
	 * @param downloadListActivity 参数。
	 */
	public DialogDismissListener(final DownloadListActivity downloadListActivity) {
		this.activity = downloadListActivity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
