/*
 * Switches the trade history screen to its no-result state by hiding the loading indicator and
 * error layout and showing the no-result layout; it touches views, so it must run on the UI
 * thread.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTradeHistoryActivity;

class TradeHistoryEmptyStateTask implements Runnable {
  final TradeHistoryReceiver owner;

  TradeHistoryEmptyStateTask(TradeHistoryReceiver receiver) {
    owner = receiver;
  }

  @Override
  public void run() {
    MinerTradeHistoryActivity.getIndicatorLayout(owner.activity).setVisibility(View.GONE);
    MinerTradeHistoryActivity.getErrorLayout(owner.activity).setVisibility(View.GONE);
    MinerTradeHistoryActivity.getNoResultLayout(owner.activity).setVisibility(View.VISIBLE);
  }
}
