/*
 * Wraps one sendEntity call on a communication object in a Runnable, so a thread or executor can
 * send the trade request.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerYYCoinActivity;
import com.duowan.mobile.minersdk.net.ACommunication;

public class YYCoinSendTask implements Runnable{
	final MinerYYCoinActivity activity;
	final ACommunication communication;
	public YYCoinSendTask(MinerYYCoinActivity yycoinActivity,
			ACommunication yycoinCommunication) {
		activity = yycoinActivity;
		communication = yycoinCommunication;
	}

	@Override
	public void run() {
		communication.sendEntity();
	}

}
