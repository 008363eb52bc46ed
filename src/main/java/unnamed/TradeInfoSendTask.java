/*
 * Wraps one sendEntity call on a communication object in a Runnable, so a thread or executor can
 * send the trade info request.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTradeInfoActivity;
import com.duowan.mobile.minersdk.net.ACommunication;

public class TradeInfoSendTask implements Runnable {
	final MinerTradeInfoActivity activity;
	final ACommunication communication;

	public TradeInfoSendTask(MinerTradeInfoActivity tradeInfoActivity, ACommunication tradeInfoCommunication) {
		activity = tradeInfoActivity;
		communication = tradeInfoCommunication;
	}

	public void run() {
		communication.sendEntity();
	}

}
