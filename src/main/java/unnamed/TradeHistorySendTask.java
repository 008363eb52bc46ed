/*
 * Wraps one sendEntity call on a communication object in a Runnable, so a thread or executor can
 * send the trade history request.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTradeHistoryActivity;
import com.duowan.mobile.minersdk.net.ACommunication;

public class TradeHistorySendTask implements Runnable {
	final MinerTradeHistoryActivity activity;
	final ACommunication communication;

	public TradeHistorySendTask(MinerTradeHistoryActivity tradeActivity,
			ACommunication tradeCommunication) {
		activity = tradeActivity;
		communication = tradeCommunication;
	}

	public void run() {
		communication.sendEntity();
	}
}
