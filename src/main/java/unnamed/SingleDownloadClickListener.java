/*
 * Downloads a single recommended game: it logs an analytics event, wraps the entity in a
 * one-element list and passes the list to the detail activity's current fragment.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.fragments.GameDetailFragment;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.util.ReportDataUtil;

import java.util.ArrayList;
import java.util.List;

class SingleDownloadClickListener implements View.OnClickListener {
	SingleDownloadClickListener(RecommendAdapter adapter, HomeRecommendsEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	final RecommendAdapter adapter;
	final HomeRecommendsEntity entity;

	@Override
	public void onClick(View view) {
		ReportDataUtil.onEvent(this.adapter.activity.context,
				"game_detail_recommendation_single/", "捆绑安装下载单个游戏");
		List<HomeRecommendsEntity> entities = new ArrayList<HomeRecommendsEntity>();
		entities.add(this.entity);
		// currentFragment is cast to GameDetailFragment; when it is null, the click only records
		// the event.
		GameDetailFragment fragment = (GameDetailFragment) this.adapter.activity.currentFragment;
		if (fragment != null) {
			fragment.downAction(entities);
		}
	}

}
