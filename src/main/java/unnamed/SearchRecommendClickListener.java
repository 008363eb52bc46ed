/*
 * Routes a tap on a search recommendation by the entity's recommend type. "game" opens the detail
 * screen; "games", "search", "tag", "type" and "rank" open the list screen, or return the list
 * intent as a result when the host activity's GameList flag is set. "container" opens the
 * single-list screen, and types beginning with "minner" start it through CommonHelper. Every
 * branch except "minner" logs a report event. Any exception in the handler is caught and printed,
 * so a bad item simply does nothing from that point on.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.activities.GameListActivity;
import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.activities.SearchGameActivity;
import com.duowan.gamebox.app.fragments.SearchRecommendsFragment;
import com.duowan.gamebox.app.model.SearchRecommendsEntity;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class SearchRecommendClickListener implements AdapterView.OnItemClickListener {

	final SearchRecommendsFragment fragment;
	
	public SearchRecommendClickListener(SearchRecommendsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
            // The adapter's item must be a SearchRecommendsEntity; a different type, or a null
            // recommend type in the checks below, throws into the catch block.
            SearchRecommendsEntity entity = (SearchRecommendsEntity) parent.getAdapter().getItem(position);
			if (entity.getRecommendType().equals("game")) {
				Intent intent = new Intent(SearchRecommendsFragment.contextOf(fragment), GameDetailActivity.class);
				intent.putExtra("title", entity.getTagTitle());
				intent.putExtra("key", entity.getMeta());
				fragment.startActivity(intent);
				// The event id joins the prefix with the meta value, so meta "123" gives
				// "search_recommend_click/123".
				ReportDataUtil.onEvent(SearchRecommendsFragment.contextOf(fragment), "search_recommend_click/" + entity.getMeta(), entity.getTagTitle());
			} else if (entity.getRecommendType().equals("games") || entity.getRecommendType().equals("search") || entity.getRecommendType().equals("tag") || entity.getRecommendType().equals("type") || entity.getRecommendType().equals("rank")) {
				Intent intent = new Intent(SearchRecommendsFragment.contextOf(fragment), GameListActivity.class);
				
				intent.putExtra("title", entity.getTagTitle());
				intent.putExtra("key", entity.getMeta());
				intent.putExtra("type", entity.getRecommendType());
				// when opened to pick a game list, hand the result back instead of navigating
				if (((SearchGameActivity) SearchRecommendsFragment.contextOf(fragment)).GameList) {
					// The result intent carries the same title, key and type extras that a
					// launched GameListActivity would receive.
					fragment.getActivity().setResult(Activity.RESULT_OK, intent);
					fragment.getActivity().finish();
				}else {
					fragment.startActivity(intent);	
				}	
				// The list event id adds the type after an underscore; meta "7" with type "tag"
				// gives "search_recommend_click/7_tag".
				ReportDataUtil.onEvent(SearchRecommendsFragment.contextOf(fragment), "search_recommend_click/" + entity.getMeta() + "_" + entity.getRecommendType(), entity.getTagTitle());
			} else if (entity.getRecommendType().equals("container")) {
				Intent intent = new Intent(SearchRecommendsFragment.contextOf(fragment), GameSingleListActivity.class);
				
				intent.putExtra("title", entity.getTagTitle());
				intent.putExtra("key", entity.getMeta());
				intent.putExtra("type", entity.getRecommendType());
				fragment.startActivity(intent);
				ReportDataUtil.onEvent(SearchRecommendsFragment.contextOf(fragment), "search_recommend_click/" + entity.getMeta() + "_" + entity.getRecommendType(), entity.getTagTitle());
			} else if (entity.getRecommendType().startsWith("minner")) {
				CommonHelper.startMinner(SearchRecommendsFragment.contextOf(fragment));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
