/*
 * Handles sending a reply. Blank text only shows a toast. Otherwise it hides the reply panel,
 * shows a progress dialog, builds a CommentEntity from the typed text and stored user data, and
 * starts a CommentReplyTask with the given uuid and callback.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.duowan.gamebox.app.activities.CommentListActivity;
import com.duowan.gamebox.app.model.CommentEntity;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.RCallBack;
import com.duowan.gamebox.app.util.TimeUtils;

public class CommentSubmitListener implements View.OnClickListener {

	/** CommentListActivity初始化变量 */
	final CommentListActivity activity;

	/** 参数。 */
	final String uuid;

	/** 参数。 */
	final RCallBack callback;

	/**
	 * 构造方法。
	 * 
	 * @param commentListActivity 参数。
	 * @param string 参数。
	 * @param callback2 参数。
	 */
	public CommentSubmitListener(final CommentListActivity commentListActivity, final String string,
			final RCallBack callback2) {
		this.activity = commentListActivity;
		this.uuid = string;
		this.callback = callback2;
	}

	@Override
	public void onClick(final View arg0) {
		try {
			final String comments = activity.replyEdit.getText().toString();
			// Whitespace-only text counts as empty; the panel stays open and nothing is sent.
			if ((comments == null) || (comments.trim().length() == 0)) {
				Toast.makeText(activity.activity, "回复内容不能为空", Toast.LENGTH_LONG).show();
				return;
			}
			// The global flag is set before the request starts, so it stays set even if the reply
			// later fails.
			PrefUtils.REFLASHDATA = true;
			activity.replyLayout.setVisibility(View.GONE);
			activity.progressDialog("正在回复中。。。");
			// Keeps replyShown in step with the hidden panel, the same way CommentTouchListener
			// does.
			activity.replyShown = false;
			final CommentEntity entry = new CommentEntity();
			entry.setUserName(PrefUtils.getNickName(activity.activity));
			entry.setUuid(uuid);
			entry.setComments(comments);
			entry.setGameId(activity.gameId);
			entry.setDate(TimeUtils.formatTime(System.currentTimeMillis()));
			// Appending "" turns the uid into the String the entity stores.
			entry.setUid(PrefUtils.getYYUid(activity.activity) + "");
			// Clearing the box is done after the entity already holds the text.
			activity.replyEdit.setText("");
			new CommentReplyTask(activity, uuid, entry, this.callback).execute();
		} catch (Exception e) {
			// Only errors raised while preparing or starting the task land here; failures inside
			// the task come back through the callback.
			CommonHelper.display(activity.activity, "回复失败，请稍后再试");
			e.printStackTrace();
		}
	}
}
