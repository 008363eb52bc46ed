/*
 * Validates the send form of BroadcastSendKdou and starts the upload. It checks the amount, the
 * balance and the message first, stopping at the first failure with an error message. On success
 * it caches a reply entity on the activity, shows a progress dialog and starts a
 * BroadcastAsyncTask that is given the activity's handler.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.BroadcastSendKdou;
import com.duowan.gamebox.app.model.HaveBeanBroadcastReplysEntity;
import com.duowan.gamebox.app.sync.BroadcastAsyncTask;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.util.TimeUtils;

public class SendKdouClickListener implements View.OnClickListener {

	final BroadcastSendKdou activity;

	public SendKdouClickListener(BroadcastSendKdou activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String userId = activity.userIdText.getText().toString();
		String msg = activity.messageText.getText().toString();
		String bean = activity.beanCountText.getText().toString();
		int beanInt;
		try {
			// A blank field counts as 10, the same value DefaultHintTouchListener shows as a hint;
			// input such as "abc" lands in the catch.
			beanInt = Integer.valueOf(bean.trim().length() == 0 ? "10" : bean.trim());
		} catch (NumberFormatException e) {
			activity.showErrorMsg("赠送的数量无效", userId, 1);
			return;
		}
		// Checks run in the order balance, cap of 50, then message, so "60" with a balance of 100
		// fails only the cap.
		if (beanInt > PrefUtils.getKdou(BroadcastSendKdou.getContext(activity))) {
			activity.showErrorMsg("你的K豆不够赠送的数量", userId, 1);
			return;
		}
		if (beanInt > 50) {
			activity.showErrorMsg("赠送的数量不能超过50", userId, 1);
			return;
		}
		if (msg.trim().length() == 0) {
			activity.showErrorMsg("留言不能为空", userId, 1);
			return;
		}
		// 缓存数据
		activity.replyEntity = new HaveBeanBroadcastReplysEntity();
		activity.replyEntity.setUserFace(PrefUtils.getPhoto());
		activity.replyEntity.setContent(msg);
		activity.replyEntity.setTime(TimeUtils.getTimeAgo(System.currentTimeMillis(), BroadcastSendKdou.getContext(activity)));
		activity.replyEntity.setUserName(PrefUtils.getNickName(BroadcastSendKdou.getContext(activity)));
		activity.replyEntity.setBean(beanInt);
		ReportDataUtil.onEvent(BroadcastSendKdou.getContext(activity), "broadcast_replay_dou/", "回复带K豆");
		// 发表往上走吧
		activity.progressDialog("正在发表中...");
		BroadcastAsyncTask task = new BroadcastAsyncTask(1, BroadcastSendKdou.getContext(activity), activity.handler, msg, beanInt, activity.yuid, activity.sourceId);
		task.execute();
	}
}
