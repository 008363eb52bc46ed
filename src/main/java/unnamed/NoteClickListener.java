package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.BroadcastReplayActivity;

/**
 * Tapping the reply hint opens the input bar with the keyboard.
 */
public class NoteClickListener implements View.OnClickListener {
	final BroadcastReplayActivity activity;

	public NoteClickListener(BroadcastReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inputLayout.setVisibility(View.VISIBLE);
		activity.replyEdit.requestFocus();
		BroadcastReplayActivity.setSoftInputVisible(activity, activity.replyEdit, 0);
	}
}
