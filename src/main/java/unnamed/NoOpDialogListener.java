/*
 * Dialog button listener for BroadcastReplayFrament whose onClick does nothing, so the button has
 * only the dialog's own default effect.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.fragments.BroadcastReplayFrament;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
	final BroadcastReplayFrament fragment;

	public NoOpDialogListener(BroadcastReplayFrament broadcastReplayFrament) {
		this.fragment = broadcastReplayFrament;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		;
	}
}
