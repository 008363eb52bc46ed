/*
 * Feeds the comment list of a CommentListActivity by reading the activity's replies list on every
 * call, so the adapter keeps no copy and shows additions once notifyDataSetChanged runs. getView
 * inflates comment_item only when no recycled row is given, caches its child views in a
 * CommentViewHolder stored as the row's tag, and then lets the holder fill the row for the
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.CommentListActivity;
import com.duowan.gamebox.app.model.CommentsListEntity;

public class CommentListAdapter extends BaseAdapter {

	/** CommentListActivity初始化变量 */
	final CommentListActivity activity;

	/**
	 * 构造方法。
	 * 
	 * @param commentListActivity 参数。
	 */
	public CommentListAdapter(final CommentListActivity commentListActivity) {
		this.activity = commentListActivity;
	}

	@Override
	public Object getItem(final int position) {
		return getComment(position);
	}

	@Override
	public int getCount() {
		// A null replies list counts as empty, so the list can be attached before any replies are
		// loaded.
		return this.activity.replies == null ? 0 : this.activity.replies.size();
	}

	/**
	 * 获取评论信息。
	 * 
	 * @param position 位置。
	 * @return CommentsListEntity 评论信息。
	 */
	public CommentsListEntity getComment(final int position) {
		return this.activity.replies == null ? null : this.activity.replies.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The id is just the position, so ids shift whenever a reply is inserted before a row.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		CommentViewHolder holder;
		View newView;
		// Only a fresh row pays for inflation and findViewById; a recycled row gets its holder
		// back from the tag.
		if (convertView == null) {
			newView = LayoutInflater.from(activity.activity).inflate(R.layout.comment_item, null);
			holder = new CommentViewHolder(this);
			holder.nameView = (TextView) newView.findViewById(R.id.comment_author);
			holder.contentView = (TextView) newView.findViewById(R.id.comment_content);
			holder.dateView = (TextView) newView.findViewById(R.id.comment_date);

			holder.replyButton = (Button) newView.findViewById(R.id.reply);
			holder.repliesLayout = (LinearLayout) newView.findViewById(R.id.replies_layout);
			holder.repliesCountView = (TextView) newView.findViewById(R.id.replies_count);
			newView.setTag(holder);
		} else {
			newView = convertView;
			holder = (CommentViewHolder) newView.getTag();
		}
		CommentsListEntity c = getComment(position);
		holder.bind(c, position);
		return newView;
	}

}
