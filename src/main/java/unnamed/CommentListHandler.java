/*
 * Appends a reply delivered in a message with what 100 to the activity's replies and refreshes the
 * adapter, so the list changes on this handler's thread; CommentReplyCallback posts these
 * messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.activities.CommentListActivity;
import com.duowan.gamebox.app.model.CommentsListEntity;

public class CommentListHandler extends Handler {

	/** CommentListActivity初始化变量 */
	final CommentListActivity activity;

	/**
	 * 构造方法。
	 * 
	 * @param commentListActivity 参数。
	 */
	public CommentListHandler(final CommentListActivity commentListActivity) {
		this.activity = commentListActivity;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		// Any other message code passes through with no effect.
		if (msg.what == 100) {
			final CommentsListEntity entity = (CommentsListEntity) msg.obj;
			this.activity.replies.add(entity);
			this.activity.adapter.notifyDataSetChanged();
		}
	}
}
