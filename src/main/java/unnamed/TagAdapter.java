/*
 * Supplies the tag strip of GameSingleListActivity from one of two lists chosen by type: 0 uses
 * tagsList of TagsEntity, and any other value uses gameTagsList of GameTags. Each cell is a
 * TextView carrying its position as a tag. The cell matching the activity's current tag is drawn
 * as pressed and records selectedIndex, and the other cells get a click listener that moves the
 * pager.
 */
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

public class TagAdapter extends BaseAdapter {
	final GameSingleListActivity activity;
	int type;

	public TagAdapter(GameSingleListActivity activity,int type) {
		this.activity = activity;
		this.type = type;
	}

	/**
	 * A null list for the chosen type gives a count of zero rather than an error.
	 */
	public int getCount() {
		int count = 0;
		if (this.type == 0) {
			if (this.activity.tagsList != null)
				count = this.activity.tagsList.size();
		} else if (this.activity.gameTagsList != null)
			count = this.activity.gameTagsList.size();
		return count;
	}

	public Object getItem(int position) {
		Object item = null;
		if (this.type == 0) {
			if (this.activity.tagsList != null)
				item = this.activity.tagsList.get(position);
		} else if (this.activity.gameTagsList != null)
			item = this.activity.gameTagsList.get(position);
		return item;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		// A new row stores its TextView as the row view's tag, so a recycled row gets it back from
		// getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity.context).inflate(
					R.layout.game_tag_listview_item, null);
			textView = (TextView) convertView.findViewById(R.id.gtli_tag);
			convertView.setTag(textView);
		} else {
			textView = (TextView) convertView.getTag();
		}
		if (this.type == 0) {
			TagsEntity tagsEntity = (TagsEntity) getItem(position);
			if (tagsEntity != null) {
				// The tag whose title equals the category title is labelled "全部" instead of its
				// own title.
				if (tagsEntity.getTagTitle().equals(this.activity.category.getCategoryTitle()))
					textView.setText("全部");
				else
					textView.setText(tagsEntity.getTagTitle());
				// Colour and background are reset to the normal style first, because a recycled
				// cell may still show the pressed style of an earlier selection.
				textView.setTextColor(this.activity.context.getResources().getColor(
						R.color.text_color_darkgray));
				textView.setBackgroundResource(R.drawable.selector_btn_tag);
				textView.setTag(position);
				if (tagsEntity.getTagTitle().equals(GameSingleListActivity.getCurrentTag(this.activity))) {
					this.activity.selectedIndex = position;
					textView.setTextColor(this.activity.context.getResources().getColor(
							R.color.white));
					textView.setBackgroundResource(R.drawable.tag_press);
				} else {
					// Only unselected cells get a listener here; clicking one reads the position
					// tag set above.
					textView.setOnClickListener(new TagItemClickListener(this));
				}
			}
			return convertView;
		} else {
			GameTags gameTags = (GameTags) getItem(position);
			if (gameTags != null) {
				textView.setText(gameTags.getTagName());
				textView.setTextColor(this.activity.context.getResources().getColor(
						R.color.text_color_darkgray));
				textView.setBackgroundResource(R.drawable.selector_btn_tag);
				textView.setTag(position);
				if (gameTags.getTagName().equals(GameSingleListActivity.getCurrentTag(this.activity))) {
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
		return convertView;
	}
}
