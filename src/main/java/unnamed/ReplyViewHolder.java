/*
 * Holds the child views of one reply row. The adapter fills the fields once, right after
 * construction, in ReplyListAdapter.getView, and the holder is reused for as long as the row is
 * recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ReplyViewHolder {
	final ReplyListAdapter adapter;
	ReplyViewHolder(ReplyListAdapter replyListAdapter) {
		this.adapter = replyListAdapter;
	}

	ImageView icon1;
	ImageView icon2;
	ImageView icon3;
	ImageView icon4;
	ImageView icon5;
	TextView title;
	TextView content;
	TextView userName;
	LinearLayout leftActions;
	LinearLayout rightActions;
	RelativeLayout container;
	TextView divider;
	TextView beanText;
	TextView floorLabel;
	ImageView avatar;
	TextView time;
}
