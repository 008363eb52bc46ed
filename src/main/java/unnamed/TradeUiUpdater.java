/*
 * Runs callShowTradeResult on the MinerTradeActivity held by TradeReceiver, which posts it after
 * every response.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTradeActivity;

class TradeUiUpdater implements Runnable {
    final TradeReceiver receiver;

    TradeUiUpdater(TradeReceiver receiver) {
        this.receiver = receiver;
    }
    
    public void run() {
        MinerTradeActivity.callShowTradeResult(this.receiver.activity);
    }
}
