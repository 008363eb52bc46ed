/*
 * Shows refreshed trade history on the UI thread.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTradeHistoryActivity;

class TradeHistoryRefreshTask implements Runnable {
  final TradeHistoryReceiver owner;

  TradeHistoryRefreshTask(TradeHistoryReceiver receiver) {
    owner = receiver;
  }

  @Override
  public void run() {
    // 更新结果 通知adapter刷新
    MinerTradeHistoryActivity.getAdapter(owner.activity).notifyDataSetChanged();
    // The list is shown after the adapter is notified, and the indicator, no-result and error
    // layouts are all hidden so only the list remains.
    MinerTradeHistoryActivity.getListView(owner.activity).setVisibility(View.VISIBLE);

    MinerTradeHistoryActivity.getIndicatorLayout(owner.activity).setVisibility(View.GONE);
    MinerTradeHistoryActivity.getNoResultLayout(owner.activity).setVisibility(View.GONE);
    MinerTradeHistoryActivity.getErrorLayout(owner.activity).setVisibility(View.GONE);
  }
}
