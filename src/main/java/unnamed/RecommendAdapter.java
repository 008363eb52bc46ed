/*
 * Feeds the recommendation list on the game detail screen from the activity's recommendList,
 * binding each row's icon, title, description, size, download button and checkbox. The button
 * hands that one entity to a SingleDownloadClickListener. The checkbox shows and updates the
 * activity's checkedRecommends through an AllDownloadCheckListener.
 */
package unnamed;

import com.duowan.gamebox.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.util.MathUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.squareup.picasso.Picasso;

/**
 * 其他游戏listview适配器
 */
public class RecommendAdapter extends BaseAdapter {
	final GameDetailActivity activity;

	public RecommendAdapter(GameDetailActivity activity) {
		this.activity = activity;
	}

	public Object getItem(int position) {
		return getEntity(position);
	}

	/**
	 * The count and the items read the activity's list directly, so any change to recommendList
	 * needs notifyDataSetChanged before the list reflects it.
	 */
	public int getCount() {
		return this.activity.recommendList.size();
	}

	public HomeRecommendsEntity getEntity(int position) {
		return this.activity.recommendList.get(position);
	}

	/**
	 * Ids are only positions, so they are not stable across list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendViewHolder holder;
		// A row is inflated once and its child views are cached in a RecommendViewHolder stored as
		// the view tag, which recycled rows reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity.context).inflate(
					R.layout.game_detail_activity_recommend_item, null);
			holder = new RecommendViewHolder(this);
			holder.iconView = ((ImageView) convertView
					.findViewById(R.id.recommend_game_icon));
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.recommend_game_title));
			holder.descView = ((TextView) convertView
					.findViewById(R.id.recommend_game_desc));
			holder.sizeView = ((TextView) convertView
					.findViewById(R.id.recommend_game_size));
			holder.downloadButton = (Button) convertView
					.findViewById(R.id.down_bt);
			holder.checkBox = ((CheckBox) convertView
					.findViewById(R.id.down_cb));
			convertView.setTag(holder);
		} else {
			holder = (RecommendViewHolder) convertView.getTag();
		}
		HomeRecommendsEntity entity = getEntity(position);
		if (null != entity) {
			holder.titleView.setText(entity
					.getRecommendTitle());
			// The icon is loaded at 50x50 only when the show-images setting is on; otherwise the
			// default image is shown.
			if (PrefUtils.getShowImagesOn3GSetting(this.activity.context)) {
				Picasso.with(this.activity.context)
						.load(entity.getImgUrl())
						.placeholder(R.drawable.default_img).resize(50, 50)
						.into(holder.iconView);
			} else {
				holder.iconView.setImageResource(R.drawable.default_img);
			}
			holder.descView.setText(entity
					.getRecommendDesc());
			holder.sizeView.setText(MathUtils.getFileSizeWithByte(
					this.activity.context, entity.getGameSize()));
			holder.downloadButton
					.setOnClickListener(new SingleDownloadClickListener(this,
							entity));
			// The old listener is removed before setChecked, so restoring a recycled row's state
			// does not fire the previous row's listener and add or remove the wrong entity.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(this.activity.checkedRecommends
					.contains(entity));
			holder.checkBox
					.setOnCheckedChangeListener(new AllDownloadCheckListener(
							this, entity));
		}
		return convertView;
	}

}
