package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.BroadcastReplayActivity;
import com.duowan.gamebox.app.util.CommonHelper;

/**
 * Sends the typed reply through the fragment, then clears and closes the input bar. An empty reply
 * only gets a hint.
 */
public class SubmitClickListener implements View.OnClickListener {
	final BroadcastReplayActivity activity;

	public SubmitClickListener(BroadcastReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.replyEdit.getText().toString();
		if (text.trim().length() == 0) {
			CommonHelper.display(activity, "回复内容不能为空");
			return;
		}
		activity.fragment.EditReplay(text);
		activity.replyEdit.setText("");
		activity.replyEdit.clearFocus();
		BroadcastReplayActivity.setSoftInputVisible(activity, activity.replyEdit, 1);
		activity.inputLayout.setVisibility(View.GONE);
	}
}
