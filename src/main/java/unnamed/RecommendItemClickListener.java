/*
 * Opens a screen for a tapped recommendation based on its recommendType string. "game" opens the
 * game detail screen. The list types "games", "search", "tag", "type" and "rank" open the game
 * list screen, and "container" opens the single list screen. Every intent carries the entity's
 * meta as "key" and its title as "title", and the list screens also get the type as "type". Each
 * screen is started for a result with request code 0 through the fragment, so the result returns
 * to the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.activities.GameListActivity;
import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.fragments.ChannelRecommandFragment;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;

public class RecommendItemClickListener implements AdapterView.OnItemClickListener {
	final ChannelRecommandFragment fragment;

	public RecommendItemClickListener(ChannelRecommandFragment channelRecommandFragment) {
		this.fragment = channelRecommandFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		HomeRecommendsEntity model = null;
		// A null item is skipped, and a type not named below opens nothing.
		if (parent.getAdapter().getItem(position) != null) {
			model = (HomeRecommendsEntity) parent.getAdapter().getItem(position);
			if (model.getRecommendType().equals("game")) {
				Intent intent_gameDetail = new Intent(ChannelRecommandFragment.activityOf(fragment),
						GameDetailActivity.class);
				intent_gameDetail.putExtra("key", model.getMeta());
				intent_gameDetail.putExtra("title", model.getRecommendTitle());
				fragment.startActivityForResult(intent_gameDetail, 0);
			} else if (model.getRecommendType().equals("games")
					|| model.getRecommendType().equals("search")
					|| model.getRecommendType().equals("tag")
					|| model.getRecommendType().equals("type")
					|| model.getRecommendType().equals("rank")) {
				Intent intent_gameList = new Intent(ChannelRecommandFragment.activityOf(fragment),
						GameListActivity.class);
				intent_gameList.putExtra("title", model.getRecommendTitle());
				intent_gameList.putExtra("key", model.getMeta());
				// The raw type, for example "rank", is passed so the list screen knows which of
				// the five list kinds was tapped.
				intent_gameList.putExtra("type", model.getRecommendType());
				fragment.startActivityForResult(intent_gameList, 0);
			} else if (model.getRecommendType().equals("container")) {
				Intent intent_gameSingleList = new Intent(ChannelRecommandFragment.activityOf(fragment),
						GameSingleListActivity.class);
				intent_gameSingleList.putExtra("title", model.getRecommendTitle());
				intent_gameSingleList.putExtra("key", model.getMeta());
				// The container screen also receives the type, which is always "container" on this
				// path.
				intent_gameSingleList.putExtra("type", model.getRecommendType());
				fragment.startActivityForResult(intent_gameSingleList, 0);
			}
		}
	}
}
