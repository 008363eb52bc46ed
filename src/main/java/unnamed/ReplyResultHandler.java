/*
 * Handles the result of sending a reply. The fragment's dialog is always dismissed first. Only
 * arg1 == 1 together with a BroadcastPushEntityRespone whose isSuccess is true counts as success.
 * On success the pending reply is appended to the fragment's replies, the list is refreshed and
 * scrolled to the end, the broadcast entity gets the updated list, and the activity title is set
 * from the reply count.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.duowan.gamebox.app.fragments.BroadcastReplayFrament;
import com.duowan.gamebox.app.model.BroadcastPushEntityRespone;

public class ReplyResultHandler extends Handler {
	
	final BroadcastReplayFrament fragment;
	public ReplyResultHandler(BroadcastReplayFrament broadcastReplayFrament) {
		this.fragment = broadcastReplayFrament;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		fragment.dimissDialog();

		// A response whose isSuccess is false shows the same error message.
		if (msg.arg1 == 1 && msg.obj != null) {
			// 回复成功
			BroadcastPushEntityRespone response = (BroadcastPushEntityRespone) msg.obj;
			if (response.isSuccess()) {
				// Any header views are cleared and the header hidden once a reply has been added.
				if (fragment.headContainer.getChildCount() > 0) {
					fragment.headContainer.removeAllViews();
					fragment.headContainer.setVisibility(View.GONE);
				}
				// changed marks that the reply list was modified.
				fragment.changed = true;
				fragment.listView.setVisibility(View.GONE);
				fragment.replies.add(fragment.pendingReply);
				fragment.replyAdapter.notifyDataSetChanged();
				fragment.listView.setVisibility(View.VISIBLE);
				// Selecting index size, one past the last row, scrolls to the bottom; for example,
				// with 4 replies it selects 4.
				fragment.listView.setSelection(fragment.replies.size());
				fragment.broadcastEntity.setHaveBeanBroadcastReplys(fragment.replies);
				fragment.activity.setTitle(fragment.replies.size());
			} else {
				fragment.showErrorMsg("回复失败，请稍后再试");
			}
		} else {
			fragment.showErrorMsg("回复失败，请稍后再试");
		}
	}
}
