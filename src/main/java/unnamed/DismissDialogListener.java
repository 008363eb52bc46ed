/*
 * Dialog button listener that dismisses the AlertDialog given at construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.duowan.gamebox.app.fragments.BroadcastBeanFrament;

public class DismissDialogListener implements DialogInterface.OnClickListener {
	final BroadcastBeanFrament fragment;
	final AlertDialog dialog;

	public DismissDialogListener(BroadcastBeanFrament broadcastBeanFrament,
			AlertDialog deleteDialog) {
		this.fragment = broadcastBeanFrament;
		this.dialog = deleteDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Uses the stored dialog field, not the callback parameter of the same name, which may be
		// a different dialog.
		this.dialog.dismiss();
	}
}
