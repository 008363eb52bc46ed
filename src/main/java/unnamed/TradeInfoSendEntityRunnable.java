/*
 * Runnable that calls sendEntity on the ACommunication it was given, so a MinerTradeActivity
 * request can be sent from a thread other than the UI thread.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTradeActivity;
import com.duowan.mobile.minersdk.net.ACommunication;

/**
 * 发送请求逻辑（异步请求）
 * 
 */
public class TradeInfoSendEntityRunnable implements Runnable {
    final MinerTradeActivity activity;
    final ACommunication communication;
    
    public TradeInfoSendEntityRunnable(MinerTradeActivity activity, ACommunication communication) {
        this.activity = activity;
        this.communication = communication;
    }

    public void run() {
        this.communication.sendEntity();
    }
}
