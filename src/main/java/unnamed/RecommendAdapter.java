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

	public RecommendAdapter(GameDetailActivity paramGameDetailActivity) {
		this.activity = paramGameDetailActivity;
	}

	public Object getItem(int position) {
		return getEntity(position);
	}

	public int getCount() {
		return this.activity.recommendList.size();
	}

	public HomeRecommendsEntity getEntity(int position) {
		return (HomeRecommendsEntity) this.activity.recommendList.get(position);
	}

	/**
	 * The id is just the position, so it changes whenever the list is reordered.
	 */
	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		RecommendViewHolder localViewHolder;
		if (paramView == null) {
			paramView = LayoutInflater.from(this.activity.context).inflate(
					R.layout.game_detail_activity_recommend_item, null);
			localViewHolder = new RecommendViewHolder(this);
			localViewHolder.iconView = ((ImageView) paramView
					.findViewById(R.id.recommend_game_icon));
			localViewHolder.titleView = ((TextView) paramView
					.findViewById(R.id.recommend_game_title));
			localViewHolder.descView = ((TextView) paramView
					.findViewById(R.id.recommend_game_desc));
			localViewHolder.sizeView = ((TextView) paramView
					.findViewById(R.id.recommend_game_size));
			localViewHolder.downloadButton = (Button) paramView
					.findViewById(R.id.down_bt);
			localViewHolder.checkBox = ((CheckBox) paramView
					.findViewById(R.id.down_cb));
			// The holder is kept in the row's tag so a recycled row skips the findViewById
			// lookups.
			paramView.setTag(localViewHolder);
		} else {
			localViewHolder = (RecommendViewHolder) paramView.getTag();
		}
		HomeRecommendsEntity localHomeRecommendsEntity = getEntity(paramInt);
		if (null != localHomeRecommendsEntity) {
			localViewHolder.titleView.setText(localHomeRecommendsEntity
					.getRecommendTitle());
			// When images are off, the placeholder is set explicitly so a recycled row does not
			// keep another game's icon.
			if (PrefUtils.getShowImagesOn3GSetting(this.activity.context)) {
				Picasso.with(this.activity.context)
						.load(localHomeRecommendsEntity.getImgUrl())
						.placeholder(R.drawable.default_img).resize(50, 50)
						.into(localViewHolder.iconView);
			} else {
				localViewHolder.iconView.setImageResource(R.drawable.default_img);
			}
			localViewHolder.descView.setText(localHomeRecommendsEntity
					.getRecommendDesc());
			localViewHolder.sizeView.setText(MathUtils.getFileSizeWithByte(
					this.activity.context, localHomeRecommendsEntity.getGameSize()));
			// A new listener is made on each bind because a recycled button must act on this
			// position's entity, not the old one.
			localViewHolder.downloadButton
					.setOnClickListener(new SingleDownloadClickListener(this,
							localHomeRecommendsEntity));
			// The check state comes from activity.checkedRecommends, so it outlives scrolling and
			// view recycling.
			localViewHolder.checkBox.setOnCheckedChangeListener(null);
			localViewHolder.checkBox.setChecked(this.activity.checkedRecommends
					.contains(localHomeRecommendsEntity));
			localViewHolder.checkBox
					.setOnCheckedChangeListener(new AllDownloadCheckListener(
							this, localHomeRecommendsEntity));
		}
		return paramView;
	}

}
