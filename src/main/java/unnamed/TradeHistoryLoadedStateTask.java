/*
 * Hides the trade history loading indicator and shows the error layout, leaving the list and
 * no-result layouts as they are; run it on the UI thread.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTradeHistoryActivity;

class TradeHistoryLoadedStateTask implements Runnable {
  final TradeHistoryReceiver owner;

  TradeHistoryLoadedStateTask(TradeHistoryReceiver receiver) {
    owner = receiver;
  }

  @Override
  public void run() {
    MinerTradeHistoryActivity.getIndicatorLayout(owner.activity).setVisibility(View.GONE);
    MinerTradeHistoryActivity.getErrorLayout(owner.activity).setVisibility(View.VISIBLE);
  }
}
