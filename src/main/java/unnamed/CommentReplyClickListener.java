/*
 * On click opens the activity's reply view for its current commentEntity, passing that entity's
 * user name and uuid with a CommentReplyCallback to handle the submitted reply.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.CommentListActivity;

public class CommentReplyClickListener implements View.OnClickListener {

	/** CommentListActivity初始化变量 */
	final CommentListActivity activity;

	/**
	 * 构造方法。
	 * 
	 * @param commentListActivity 参数。
	 */
	public CommentReplyClickListener(final CommentListActivity commentListActivity) {
		this.activity = commentListActivity;
	}

	@Override
	public void onClick(final View arg0) {
		this.activity.showReplayView(this.activity.commentEntity.getUserName(), this.activity.commentEntity.getUuid(),
				new CommentReplyCallback(this));
	}
}
