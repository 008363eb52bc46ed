/*
 * Handles the trade info response: stores its result on the activity, then on the UI thread either
 * fills the screen through TradeInfoUpdateTask or, when the result is null, hides the indicator
 * and shows the error layout.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTradeInfoActivity;
import com.duowan.mobile.minersdk.net.AEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.net.entity.TradeInfoEntity;

public class TradeInfoReceiver implements IReceiverListener {
	final MinerTradeInfoActivity activity;
	public TradeInfoReceiver(MinerTradeInfoActivity tradeInfoActivity) {
		activity = tradeInfoActivity;
	}

	@Override
	public void onReceive(AEntity entity) {
		// The cast means this listener works only for requests that return a TradeInfoEntity; any
		// other type throws ClassCastException.
		TradeInfoEntity tradeInfoEntity = (TradeInfoEntity) entity;
		MinerTradeInfoActivity.setTradeInfo(activity, tradeInfoEntity.getResult());
		if (MinerTradeInfoActivity.getTradeInfo(activity) != null) {
			activity.runOnUiThread(new TradeInfoUpdateTask(TradeInfoReceiver.this));
		} else {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					MinerTradeInfoActivity.getIndicatorLayout(activity).setVisibility(android.view.View.GONE);
					MinerTradeInfoActivity.getErrorLayout(activity).setVisibility(android.view.View.VISIBLE);
				}
			});
		}
	}
}
