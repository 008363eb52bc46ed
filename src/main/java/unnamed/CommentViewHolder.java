/*
 * Caches the child views of one comment_item row so a recycled row is refilled without new
 * lookups. bind writes the comment's user name, text and date, hides the reply button and tags it
 * with the row position.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.model.CommentsListEntity;

class CommentViewHolder {

	/** 参数。 */
	TextView nameView;

	/** 参数。 */
	TextView contentView;

	/** 参数。 */
	TextView dateView;

	/** 参数。 */
	Button replyButton;

	/** 参数。 */
	LinearLayout repliesLayout;

	/** 参数。 */
	TextView repliesCountView;

	/** CommentListAdapter初始化变量 */
	final CommentListAdapter adapter;

	/**
	 * 构造方法。
	 * 
	 * @param commentListAdapter 参数。
	 */
	CommentViewHolder(final CommentListAdapter commentListAdapter) {
		this.adapter = commentListAdapter;
	}

	/**
	 * 绑定信息
	 * 
	 * @param c 参数。
	 * @param position 位置。
	 */
	public void bind(final CommentsListEntity c, final int position) {
		c.getReplies();
		nameView.setText(c.getUserName());
		contentView.setText(c.getComments());
		dateView.setText(c.getDate());
		replyButton.setVisibility(View.GONE);
		replyButton.setTag(Integer.valueOf(position));
	}
}
