/*
 * Shows the MinerTradeActivity error layout in place of the loading indicator; GoodsInfoReceiver
 * posts it when no goods came back and none were stored before.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTradeActivity;

class GoodsNotFoundUiUpdater implements Runnable {
    
    final GoodsInfoReceiver receiver;

    GoodsNotFoundUiUpdater(GoodsInfoReceiver receiver) {
        this.receiver = receiver;
    }
    
    public void run() {
        MinerTradeActivity.getIndicatorLayout(this.receiver.activity).setVisibility(View.GONE);
        MinerTradeActivity.getErrorLayout(this.receiver.activity).setVisibility(View.VISIBLE);
    }

}
