/*
 * Receives the outcome of a reply submission and dismisses the activity's progress dialog on every
 * path, including the exception path. When the result array is not null and the replies list
 * exists, it posts result[0] to the activity's handler as message 100 for CommentListHandler to
 * append.
 */
package unnamed;

import android.os.Message;

import com.duowan.gamebox.app.model.CommentsListEntity;
import com.duowan.gamebox.app.util.RCallBack;

class CommentReplyCallback implements RCallBack {

	final CommentReplyClickListener parent;

	CommentReplyCallback(CommentReplyClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void execute(Object... result) {
		try {
			if (result != null) {
				// An empty array throws here and ends in the catch, which still dismisses the
				// dialog.
				CommentsListEntity entity = (CommentsListEntity) result[0];
				parent.activity.dimissDialog();
				if (parent.activity.replies != null) {
					Message msg = parent.activity.handler.obtainMessage();
					msg.what = 100;
					msg.obj = entity;
					parent.activity.handler.sendMessage(msg);
				}
			} else {
				parent.activity.dimissDialog();
			}
		} catch (Exception e1) {
			this.parent.activity.dimissDialog();
			e1.printStackTrace();
		}
	}
}
