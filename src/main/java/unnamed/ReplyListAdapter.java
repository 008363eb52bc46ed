/*
 * List adapter for the replies to one broadcast that reads rows straight from the fragment's
 * replies list, so additions there show after notifyDataSetChanged. getView inflates
 * reply_list_item once per row view and caches its children in a ReplyViewHolder kept as the view
 * tag. It then fills in the bean gift note, time, text, user name and a rounded avatar loaded
 * through Picasso. The last row hides its divider.
 */
package unnamed;

import com.duowan.gamebox.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.circularimageview.RoundTransform;
import com.duowan.gamebox.app.fragments.BroadcastReplayFrament;
import com.duowan.gamebox.app.model.HaveBeanBroadcastReplysEntity;
import com.squareup.picasso.Picasso;

public class ReplyListAdapter extends BaseAdapter {
	final BroadcastReplayFrament fragment;

	public ReplyListAdapter(BroadcastReplayFrament broadcastReplayFrament) {
		this.fragment = broadcastReplayFrament;
	}

	@Override
	public Object getItem(int position) {
		return getReply(position);
	}

	@Override
	public int getCount() {
		// A null replies list counts as empty, so the list shows no rows until replies exist.
		return fragment.replies == null ? 0 : fragment.replies.size();
	}

	/**
	 * 获得数据实体
	 */
	public HaveBeanBroadcastReplysEntity getReply(int position) {
		// This is reached only with positions below getCount, which is 0 when replies is null.
		return fragment.replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		ReplyViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.activity).inflate(
					R.layout.reply_list_item, null);

			viewHolder = new ReplyViewHolder(this);
			viewHolder.icon1 = (ImageView) convertView
					.findViewById(R.id.entity_icon1);
			viewHolder.icon2 = (ImageView) convertView
					.findViewById(R.id.entity_icon2);
			viewHolder.icon3 = (ImageView) convertView
					.findViewById(R.id.entity_icon3);
			viewHolder.icon4 = (ImageView) convertView
					.findViewById(R.id.entity_icon4);
			viewHolder.icon5 = (ImageView) convertView
					.findViewById(R.id.entity_icon5);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.entity_title);
			viewHolder.content = (TextView) convertView
					.findViewById(R.id.entity_content);
			viewHolder.userName = (TextView) convertView
					.findViewById(R.id.entity_username);
			viewHolder.leftActions = (LinearLayout) convertView
					.findViewById(R.id.left_actions);
			viewHolder.rightActions = (LinearLayout) convertView
					.findViewById(R.id.right_actions);
			viewHolder.container = (RelativeLayout) convertView
					.findViewById(R.id.list_item_container);
			viewHolder.divider = (TextView) convertView
					.findViewById(R.id.divider);
			viewHolder.beanText = (TextView) convertView
					.findViewById(R.id.bean_number);
			viewHolder.floorLabel = (TextView) convertView
					.findViewById(R.id.floor_label);
			viewHolder.avatar = (ImageView) convertView
					.findViewById(R.id.entity_avatar);
			viewHolder.time = (TextView) convertView
					.findViewById(R.id.publish_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ReplyViewHolder) convertView.getTag();
		}
		// Divider visibility is set on every bind because a recycled row keeps its previous state.
		// INVISIBLE hides the last divider but keeps its space.
		if (position == getCount() - 1) {
			viewHolder.divider.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.divider.setVisibility(View.VISIBLE);
		}

		HaveBeanBroadcastReplysEntity entity = getReply(position);
		if (entity != null) {
			// 赏豆信息
			if (entity.getBean() > 0) {
				viewHolder.beanText.setVisibility(View.VISIBLE);
				viewHolder.beanText.setText("给了楼主" + entity.getBean());
			} else {
				viewHolder.beanText.setVisibility(View.INVISIBLE);
			}

			// 发送时间
			viewHolder.time.setText(entity.getTime());

			// The container and avatar are made visible on every bind, and nothing in this adapter
			// hides them.
			viewHolder.container.setVisibility(View.VISIBLE);
			// 广播文字
			viewHolder.content.setText(entity.getContent());
			// 用户名
			viewHolder.userName.setText(entity.getUserName().trim());

			// Picasso shows the default user image until the face loads, then applies
			// RoundTransform(50, 0). Loading into a recycled ImageView replaces any earlier
			// request for that view.
			Picasso.with(fragment.activity)
					.load(entity.getUserFace())
					.placeholder(R.drawable.default_user_image)
					.transform(new RoundTransform(50, 0))
					.into(viewHolder.avatar);
			viewHolder.avatar.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
