/*
 * Copies the activity's kdouValue into kdouEdit, puts the cursor after its last character and
 * dismisses the stored AlertDialog, which need not be the dialog passed to onClick.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.BroadcastSendKdou;

public class KdouDialogListener implements DialogInterface.OnClickListener {

	/** BroadcastSendKdou初始化变量 */
	final BroadcastSendKdou activity;

	/** 参数。 */
	final AlertDialog dialog;

	/**
	 * 构造方法。
	 * 
	 * @param userSettingActivity 参数。
	 * @param dialog2 参数。
	 */
	public KdouDialogListener(final BroadcastSendKdou userSettingActivity, final AlertDialog dialog2) {
		this.activity = userSettingActivity;
		this.dialog = dialog2;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		this.activity.kdouEdit.setText(activity.kdouValue + "");
		// kdouValue must not be null: the concatenation above would show "null", but length() here
		// would throw NullPointerException.
		this.activity.kdouEdit.setSelection(activity.kdouValue.length());
		this.dialog.dismiss();
	}
}
