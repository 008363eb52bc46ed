/*
 * Any touch on the attached view hides the reply panel and clears replyShown; returning false
 * leaves the event unconsumed, so the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.duowan.gamebox.app.activities.CommentListActivity;

public class CommentTouchListener implements View.OnTouchListener {

	/** CommentListActivity初始化变量 */
	final CommentListActivity activity;

	/**
	 * 构造方法。
	 * 
	 * @param commentListActivity 参数。
	 */
	public CommentTouchListener(final CommentListActivity commentListActivity) {
		this.activity = commentListActivity;
	}

	@Override
	public boolean onTouch(final View arg0, final MotionEvent arg1) {
		activity.replyLayout.setVisibility(View.GONE);
		activity.replyShown = false;
		return false;
	}
}
