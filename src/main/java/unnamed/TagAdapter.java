package unnamed;

import com.duowan.gamebox.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.model.GameTags;
import com.duowan.gamebox.app.model.TagsEntity;

/**
 * Type 0 reads tagsList as TagsEntity; any other type reads gameTagsList as GameTags. A null list
 * gives a count of 0 and null items.
 */
public class TagAdapter extends BaseAdapter {
	final GameSingleListActivity activity;
	int type;

	public TagAdapter(GameSingleListActivity paramGameSingleListActivity,int paramInt) {
		this.activity = paramGameSingleListActivity;
		this.type = paramInt;
	}

	public int getCount() {
		int i = 0;
		if (this.type == 0) {
			if (this.activity.tagsList != null)
				i = this.activity.tagsList.size();
		} else if (this.activity.gameTagsList != null)
			i = this.activity.gameTagsList.size();
		return i;
	}

	public Object getItem(int paramInt) {
		Object localObject = null;
		if (this.type == 0) {
			if (this.activity.tagsList != null)
				localObject = (TagsEntity) this.activity.tagsList.get(paramInt);
		} else if (this.activity.gameTagsList != null)
			localObject = (GameTags) this.activity.gameTagsList.get(paramInt);
		return localObject;
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int position, View paramView, ViewGroup paramViewGroup) {
		TextView textView;
		// The row's tag holds its TextView, so recycled rows skip the lookup.
		if (paramView == null) {
			paramView = LayoutInflater.from(this.activity.context).inflate(
					R.layout.game_tag_listview_item, null);
			textView = (TextView) paramView.findViewById(R.id.gtli_tag);
			paramView.setTag(textView);
		} else {
			textView = (TextView) paramView.getTag();
		}
		if (this.type == 0) {
			TagsEntity tagsEntity = (TagsEntity) getItem(position);
			if (tagsEntity != null) {
				// Requires activity.category to be non-null. A tag titled the same as the category
				// is shown as "全部".
				if (tagsEntity.getTagTitle().equals(this.activity.category.getCategoryTitle()))
					textView.setText("全部");
				else
					textView.setText(tagsEntity.getTagTitle());
				// Color and background are reset on every bind, before the selection check, so a
				// recycled view does not keep the highlighted look.
				textView.setTextColor(this.activity.context.getResources().getColor(
						R.color.text_color_darkgray));
				textView.setBackgroundResource(R.drawable.selector_btn_tag);
				// The position is kept on the TextView; the click listeners parse it back to pick
				// the pager page.
				textView.setTag(position);
				// The current tag is highlighted and recorded in selectedIndex; only the other
				// tags get a click listener.
				if (tagsEntity.getTagTitle().equals(GameSingleListActivity.getCurrentTag(this.activity))) {
					this.activity.selectedIndex = position;
					textView.setTextColor(this.activity.context.getResources().getColor(
							R.color.white));
					textView.setBackgroundResource(R.drawable.tag_press);
				} else {
					textView.setOnClickListener(new TagItemClickListener(this));
				}
			}
			return paramView;
		} else {
			GameTags localGameTags = (GameTags) getItem(position);
			if (localGameTags != null) {
				textView.setText(localGameTags.getTagName());
				textView.setTextColor(this.activity.context.getResources().getColor(
						R.color.text_color_darkgray));
				textView.setBackgroundResource(R.drawable.selector_btn_tag);
				textView.setTag(position);
				if (localGameTags.getTagName().equals(GameSingleListActivity.getCurrentTag(this.activity))) {
					this.activity.selectedIndex = position;
					textView.setTextColor(this.activity.context.getResources().getColor(
							R.color.white));
					textView.setBackgroundResource(R.drawable.tag_press);
				} else {
					textView.setOnClickListener(new GameTagItemClickListener(
							this));
				}
			}
		}
		return paramView;
	}
}
