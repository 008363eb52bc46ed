/*
 * Handles a trade response: stores its result on the activity when the send status check passes,
 * then always posts YYCoinUpdateTask so the screen shows whatever is stored.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerYYCoinActivity;
import com.duowan.mobile.minersdk.net.AEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.net.entity.TradeEntity;

public class YYCoinReceiver implements IReceiverListener {
	final MinerYYCoinActivity activity;

	public YYCoinReceiver(MinerYYCoinActivity yycoinActivity) {		
		activity = yycoinActivity;
	}

	@Override
	public void onReceive(AEntity entity) {
		if (entity.sendStatus == "SUCCESS") {
			// The cast to TradeEntity happens only in the success branch.
			TradeEntity tradeEntity = (TradeEntity) entity;
			MinerYYCoinActivity.storeResult(activity, tradeEntity.getResult());
		}
		activity.runOnUiThread(new YYCoinUpdateTask(YYCoinReceiver.this));
	}

}
