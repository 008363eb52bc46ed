/*
 * Market-screen handler that combines two fetches. AdsListReceiver posts 1 on success or 0 on
 * failure, and GoodsListReceiver posts 3 or 2. Either failure clears its loaded flag, hides the
 * list and indicator and shows the error layout. Once both flags are true, the list is shown and
 * filled with the goods items and the ad pager is refreshed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerMarketActivity;

public class MarketHandler extends Handler {
    final MinerMarketActivity activity;

    private Context context;

    public MarketHandler(MinerMarketActivity activity, Context arg) {
	this.context = arg;
	this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
	Log.d("minerlog", "msg.what================" + msg.what);
	switch (msg.what) {
	case 3:
	    MinerMarketActivity.setGoodsLoaded(activity, true);
	    break;
	case 2:
	    MinerMarketActivity.setGoodsLoaded(activity, false);
	    MinerMarketActivity.getListView(activity).setVisibility(View.GONE);
	    MinerMarketActivity.getIndicatorLayout(activity).setVisibility(View.GONE);;
	    MinerMarketActivity.getErrorLayout(activity).setVisibility(View.VISIBLE);
	    break;
	case 1:
	    MinerMarketActivity.setAdsLoaded(activity, true);
	    break;
	case 0:
	    MinerMarketActivity.setAdsLoaded(activity, false);
	    MinerMarketActivity.getListView(activity).setVisibility(View.GONE);
	    MinerMarketActivity.getIndicatorLayout(activity).setVisibility(View.GONE);;
	    MinerMarketActivity.getErrorLayout(activity).setVisibility(View.VISIBLE);
	    break;
	default:
	    break;
	}

	// This check runs after every message, so the list fills when the second success arrives,
	// whichever fetch it comes from. A failure clears its flag, so the check stays false until
	// that fetch succeeds again.
	if (MinerMarketActivity.isGoodsLoaded(activity) && 
		MinerMarketActivity.isAdsLoaded(activity)) {
	    
	    MinerMarketActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
	    MinerMarketActivity.getListView(activity).setVisibility(View.VISIBLE);
	    MinerMarketActivity.getIndicatorLayout(activity).setVisibility(View.GONE);;
	    MinerMarketActivity.getErrorLayout(activity).setVisibility(View.GONE);
	    
	    /**
	     * 设置数据列表
	     */
	    MinerMarketActivity.getAdapter(activity).addData(MinerMarketActivity.getGoodsItems(activity));
	    // The adapter must be notified after addData so the list view redraws with the new goods.
	    MinerMarketActivity.getAdapter(activity).notifyDataSetChanged();
	    MinerMarketActivity.refreshAdPager(activity);

	}
	super.handleMessage(msg);
    }
}
