/*
 * Keeps the detail activity's checkedRecommends list in step with one recommendation's checkbox,
 * and reports an analytics event on every change.
 */
package unnamed;

import android.widget.CompoundButton;

import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.util.ReportDataUtil;

class AllDownloadCheckListener implements CompoundButton.OnCheckedChangeListener {
	AllDownloadCheckListener(RecommendAdapter arg2, HomeRecommendsEntity arg3) {
		this.adapter = arg2;
		this.entity = arg3;
	}

	final RecommendAdapter adapter;
	final HomeRecommendsEntity entity;

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		ReportDataUtil.onEvent(this.adapter.activity.context,
				"game_detail_recommendation_all/", "捆绑安装下载全部游戏");
		// Unchecking removes the entity; checking adds it only if it is absent, so the list never
		// holds the same entity twice.
		if (!arg1) {
			this.adapter.activity.checkedRecommends.remove(this.entity);
		} else if (!this.adapter.activity.checkedRecommends.contains(this.entity)) {
			this.adapter.activity.checkedRecommends.add(this.entity);
		}
	}
}
