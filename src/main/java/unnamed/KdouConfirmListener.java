/*
 * Dialog button listener that, for mode 0 only, stores its text as the activity's kdouValue and
 * turns customInput off; any other mode makes the click do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.BroadcastSendKdou;

public class KdouConfirmListener implements DialogInterface.OnClickListener {

	/** BroadcastSendKdou初始化变量 */
	final BroadcastSendKdou activity;

	/** 参数 */
	final int mode;

	/** 参数 */
	final String text;

	/**
	 * 构造方法。
	 * 
	 * @param userSettingActivity 参数。
	 * @param i 参数。
	 * @param s 参数。
	 */
	public KdouConfirmListener(final BroadcastSendKdou userSettingActivity, final int i, final String s) {
		this.activity = userSettingActivity;
		this.mode = i;
		this.text = s;
	}

	@Override
	public void onClick(final DialogInterface dialogInterface, final int i) {
		// The pressed button index i is ignored, so mode alone decides.
		if (mode == 0) {
			this.activity.customInput = false;
			this.activity.kdouValue = text;
		}
	}
}
