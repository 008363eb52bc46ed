/*
 * A dialog click listener whose onClick does nothing, so a button using it has no effect beyond
 * the dialog's own handling.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.AboutActivity;

public class NoopDialogListener implements DialogInterface.OnClickListener {
	final AboutActivity activity;

	public NoopDialogListener(AboutActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
