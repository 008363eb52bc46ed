/*
 * Item click listener for the market list. It looks up the goods item at the clicked position in
 * the activity's adapter and opens the trade screen for that item's goodsId through
 * ActivityDispatchUtils.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.duowan.mobile.minersdk.activity.MinerMarketActivity;
import com.duowan.mobile.minersdk.net.entity.GoodsListFetchEntity;
import com.duowan.mobile.minersdk.util.ActivityDispatchUtils;

public class MarketItemClickListener implements AdapterView.OnItemClickListener{
    final MinerMarketActivity activity;

    public MarketItemClickListener(MinerMarketActivity activity){
	this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	// The clicked position indexes the adapter directly, and the cast expects its items to be
	// GoodsListFetchEntity.ResultItem.
	GoodsListFetchEntity.ResultItem data = (GoodsListFetchEntity.ResultItem) MinerMarketActivity.getAdapter(activity).getItem(position);
	ActivityDispatchUtils.startMinerTradeDoActivity(activity, data.goodsId);
    }
}
