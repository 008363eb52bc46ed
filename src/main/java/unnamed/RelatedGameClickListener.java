/*
 * Opens the detail screen for a related game that was tapped in the fragment's grid, then logs a
 * report event. The entity's meta value travels as "key" and its recommend title as "title". Which
 * event is sent depends on the fragment's type field, and types outside 0 to 2 send none.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.fragments.RelateAppFragment;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class RelatedGameClickListener implements View.OnClickListener {

	final RelateAppFragment.GridviewAdapter adapter;
	final HomeRecommendsEntity entity;
	
    public RelatedGameClickListener(RelateAppFragment.GridviewAdapter adapter, HomeRecommendsEntity entity) {
		super();
        this.adapter = adapter;
		this.entity = entity;
	}



	@Override
	public void onClick(View v) {
			// The intent's context is the fragment's activity, but it is launched through the
			// fragment itself.
			Intent intent = new Intent(adapter.fragment.activity, GameDetailActivity.class);
			intent.putExtra("key", entity.getMeta());
			intent.putExtra("title", entity.getRecommendTitle());
			adapter.fragment.startActivity(intent);
			// the fragment's list type decides which report event is sent
			switch (adapter.fragment.type) {
			case 0:
				ReportDataUtil.onEvent(adapter.fragment.activity, "game_detail_topRelatedGames/",  "相关游戏");
				break;
			case 1:
				ReportDataUtil.onEvent(adapter.fragment.activity, "game_detail_sameCompanyGames/",  "同公司游戏");
				break;
			case 2:
				ReportDataUtil.onEvent(adapter.fragment.activity, "game_detail_mayBeLikeGames/",  "可能会喜欢");
				break;
			// Any other list type still opens the detail screen but reports nothing.
			default:
				break;
			}
	}
}
