/*
 * Handles the goods-list network reply for the market screen. A null entity, or a null or empty
 * result, posts message 2, which MarketHandler shows as the error view. Otherwise the items
 * replace the activity's goods list and message 3 marks goods as loaded.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerMarketActivity;
import com.duowan.mobile.minersdk.net.AEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.net.entity.GoodsListFetchEntity;

import java.util.List;

public class GoodsListReceiver implements IReceiverListener{
    final MinerMarketActivity activity;

    public GoodsListReceiver(MinerMarketActivity activity){
	this.activity = activity;
    }

    @Override
    public void onReceive(AEntity entity) {
	// Unlike AdsListReceiver, a null entity is handled here before the cast.
	if(entity == null) {
	    MinerMarketActivity.getMarketHelper(activity).sendEmptyMessage(2);
	} else {
	    List<GoodsListFetchEntity.ResultItem> items = ((GoodsListFetchEntity)entity).getResult();
	    if (items != null && items.size() > 0) {
		// Clearing first keeps a repeated fetch from duplicating goods items.
		MinerMarketActivity.getGoodsItems(activity).clear();
		MinerMarketActivity.getGoodsItems(activity).addAll(items);
		MinerMarketActivity.getMarketHelper(activity).sendEmptyMessage(3);
	    } else {
		MinerMarketActivity.getMarketHelper(activity).sendEmptyMessage(2);
	    }
	}
    }
}
