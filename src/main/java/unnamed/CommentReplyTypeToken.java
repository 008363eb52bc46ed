/*
 * Gson TypeToken subclass fixed to ComemtResultEntityResponse, so getType() gives Gson the target
 * type for a reply response; it also keeps the CommentReplyTask that created it.
 */
package unnamed;

import com.duowan.gamebox.app.model.ComemtResultEntityResponse;
import com.google.gson.reflect.TypeToken;

class CommentReplyTypeToken extends TypeToken<ComemtResultEntityResponse> {

	/** CommentReplyTask初始化变量。 */
	final CommentReplyTask task;

	/**
	 * 构造方法。
	 * 
	 * @param commentReplyTask 参数。
	 */
	CommentReplyTypeToken(final CommentReplyTask commentReplyTask) {
		this.task = commentReplyTask;
	}
}
