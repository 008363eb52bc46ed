/*
 * Runnable that sends a MinerTradeActivity trade request by calling sendEntity on the given
 * ACommunication, so the send can be run on a thread other than the caller's.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTradeActivity;
import com.duowan.mobile.minersdk.net.ACommunication;

/**
 * 异步请求发送
 * 
 */
public class TradeActionSendEntityRunnable implements Runnable {
    final MinerTradeActivity activity;
    final ACommunication communication;

    public TradeActionSendEntityRunnable(MinerTradeActivity activity, ACommunication communication) {
        this.activity = activity;
        this.communication = communication;
    }

    public void run() {
        this.communication.sendEntity();
    }
}
