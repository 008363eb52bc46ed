package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.BroadcastPublishedActivity;

/**
 * Confirm button of the publish screen's error dialog: it only closes the dialog, so the text stays
 * for another try.
 */
public class ErrorDialogListener implements DialogInterface.OnClickListener {
	final BroadcastPublishedActivity activity;

	public ErrorDialogListener(BroadcastPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
