/*
 * Handles the ad-list network reply for the market screen. A non-empty result is copied into the
 * activity's ad list and message 1 is posted to the market handler. A null or empty result posts
 * message 0, which MarketHandler turns into the error view.
 */
package unnamed;

import android.util.Log;

import com.duowan.mobile.minersdk.activity.MinerMarketActivity;
import com.duowan.mobile.minersdk.net.AEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.net.entity.AdsListFetchEntity;

import java.util.List;

public class AdsListReceiver implements IReceiverListener{
    final MinerMarketActivity activity;

    public AdsListReceiver(MinerMarketActivity activity){
	this.activity = activity;
    }

    @Override
    public void onReceive(AEntity entity) {
	// The cast expects every entity delivered here to be an AdsListFetchEntity.
	List<AdsListFetchEntity.ResultItem> items = ((AdsListFetchEntity)entity).getResult();
	if (items != null && items.size() > 0) {
	    // The list is cleared before addAll so that a repeated fetch replaces the ads instead of
	    // appending duplicates.
	    MinerMarketActivity.getAdItems(activity).clear();
	    MinerMarketActivity.getAdItems(activity).addAll(items);
	    Log.d("minerlog", "requestAdsList：" + MinerMarketActivity.getAdItems(activity).size() + " " + MinerMarketActivity.getAdItems(activity).get(0).adPic);
	    MinerMarketActivity.getMarketHelper(activity).sendEmptyMessage(1);
	} else {
	    MinerMarketActivity.getMarketHelper(activity).sendEmptyMessage(0);
	}
    }
}
