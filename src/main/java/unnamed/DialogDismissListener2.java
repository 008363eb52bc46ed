/*
 * Dismisses the installer activity's alertDialog field when a dialog button is pressed, whichever
 * dialog or button triggered it.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.InstallerActivity;

public class DialogDismissListener2 implements DialogInterface.OnClickListener {
	final InstallerActivity activity;

	public DialogDismissListener2(InstallerActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int position) {
		this.activity.alertDialog.dismiss();
	}
}
