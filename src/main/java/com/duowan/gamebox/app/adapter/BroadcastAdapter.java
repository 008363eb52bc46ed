/*
 * Backs an expandable list of broadcasts: each group row shows one BroadcastEntity, and its
 * children are the entries of that broadcast's getHaveBeanBroadcastReplys list. Group rows bind
 * the avatar (rounded by RoundTransform), name, time, text, an optional picture and three buttons.
 * The send and reply buttons share one listener and find their broadcast through the group
 * position stored as the view's tag. Each report button gets its own listener holding the entity
 * and position. Positions serve as ids, so ids are not stable.
 */
package com.duowan.gamebox.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.BroadcastBeanActivity;
import com.duowan.gamebox.app.circularimageview.RoundTransform;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.model.HaveBeanBroadcastReplysEntity;
import com.duowan.gamebox.app.util.PrefUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.BroadcastButtonClickListener;
import unnamed.BroadcastReportClickListener;

/**
 * The broadcast hall: one group per broadcast (author, time, text, picture, report / send K豆 /
 * reply buttons), its children the replies that came with K豆.
 */
public class BroadcastAdapter extends BaseExpandableListAdapter {

	/**
	 * Inflation, Picasso loads and the reported-ids lookup all run against this context, which is
	 * the activity passed in.
	 */
	public Context context;
	/**
	 * Held by reference, not copied, so changes the owner makes to this list show up after
	 * notifyDataSetChanged.
	 */
	final List<BroadcastEntity> entities;
	/**
	 * One instance serves every send-K豆 and reply button in all rows, so it can learn the row only
	 * from the Integer tag set in getGroupView.
	 */
	final View.OnClickListener buttonClickListener = new BroadcastButtonClickListener(this);

	public BroadcastAdapter(BroadcastBeanActivity activity, List<BroadcastEntity> entities) {
		this.context = activity;
		this.entities = entities;
	}

	@Override
	public int getGroupCount() {
		return entities.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<HaveBeanBroadcastReplysEntity> replies = entities.get(groupPosition).getHaveBeanBroadcastReplys();
		// A broadcast whose reply list is null counts as having no children, so it is shown with
		// nothing under it.
		return replies == null ? 0 : replies.size();
	}

	@Override
	public BroadcastEntity getGroup(int groupPosition) {
		return entities.get(groupPosition);
	}

	@Override
	public HaveBeanBroadcastReplysEntity getChild(int groupPosition, int childPosition) {
		return entities.get(groupPosition).getHaveBeanBroadcastReplys().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group and child ids are plain positions, which is why hasStableIds reports false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		// Recycled rows come back with the previous broadcast's content, so every field below is
		// set on each call, including hiding the picture; otherwise an old image would remain.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.broadcast_group_item, parent, false);
		}
		BroadcastEntity entity = getGroup(groupPosition);
		Picasso.with(context).load(entity.getUserFace()).placeholder(R.drawable.default_user_image)
				.transform(new RoundTransform(50, 0)).into((ImageView) view.findViewById(R.id.broadcast_face));
		((TextView) view.findViewById(R.id.broadcast_user)).setText(entity.getUserName());
		((TextView) view.findViewById(R.id.broadcast_time)).setText(entity.getTime());
		((TextView) view.findViewById(R.id.broadcast_content)).setText(entity.getContent());
		ImageView image = (ImageView) view.findViewById(R.id.broadcast_image);
		// The picture is shown only for a non-null URL that is not blank after trimming, so "  "
		// hides the view with GONE and it takes no space.
		if (entity.getImg() != null && entity.getImg().trim().length() > 0) {
			image.setVisibility(View.VISIBLE);
			Picasso.with(context).load(entity.getImg()).into(image);
		} else {
			image.setVisibility(View.GONE);
		}
		TextView report = (TextView) view.findViewById(R.id.broadcast_report);
		// Reported ids are kept as one semicolon-delimited string, and wrapping the id in ";" on
		// both sides makes the match exact. For example, id 12 against ";5;12;" gives "已举报", but
		// against ";112;" it gives "举报".
		report.setText(PrefUtils.getReportBrocast(context).indexOf(";" + entity.getId() + ";") > -1 ? "已举报" : "举报");
		// A new listener is made on each bind because it captures this row's entity and position,
		// which change when the row is recycled.
		report.setOnClickListener(new BroadcastReportClickListener(this, entity, groupPosition));
		View sendKdou = view.findViewById(R.id.send_kdou_user);
		// The group position is stored as an Integer tag so the shared listener can read back
		// which broadcast was tapped.
		sendKdou.setTag(groupPosition);
		sendKdou.setOnClickListener(buttonClickListener);
		TextView reply = (TextView) view.findViewById(R.id.video_replay_btn);
		// The reply count goes into the label, so 3 replies show as "回复（3）".
		reply.setText("回复（" + entity.getReplyNumber() + "）");
		reply.setTag(groupPosition);
		reply.setOnClickListener(buttonClickListener);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.broadcast_child_item, parent, false);
		}
		// The child position is assumed to be below getChildrenCount, so the reply list is
		// non-null here.
		HaveBeanBroadcastReplysEntity reply = getChild(groupPosition, childPosition);
		((TextView) view.findViewById(R.id.broadcast_reply_user)).setText(reply.getUserName() + "：");
		((TextView) view.findViewById(R.id.broadcast_reply_content)).setText(reply.getContent());
		((TextView) view.findViewById(R.id.broadcast_reply_bean)).setText("给了楼主" + reply.getBean() + "K豆");
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Replies cannot be selected, so taps on child rows select nothing.
		return false;
	}
}
