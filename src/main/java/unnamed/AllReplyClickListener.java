/*
 * Works on BroadcastReplayActivity's fields directly: it shows the bar, focuses the edit field,
 * then asks for the keyboard.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.BroadcastReplayActivity;

/**
 * Tapping "all replies" opens the input bar with the keyboard.
 */
public class AllReplyClickListener implements View.OnClickListener {
	final BroadcastReplayActivity activity;

	public AllReplyClickListener(BroadcastReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inputLayout.setVisibility(View.VISIBLE);
		activity.replyEdit.requestFocus();
		// Flag 0 here opens the keyboard; SubmitClickListener passes 1 when it closes the bar.
		BroadcastReplayActivity.setSoftInputVisible(activity, activity.replyEdit, 0);
	}
}
