/*
 * Fills the trade info screen from the activity's stored trade info and then shows the scroll
 * view. TradeInfoReceiver posts it to the UI thread only when that info is not null, and every
 * field read here depends on that.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTradeInfoActivity;
import com.duowan.mobile.minersdk.util.DateFormatUtils;

class TradeInfoUpdateTask implements Runnable {
  final TradeInfoReceiver owner;

  TradeInfoUpdateTask(TradeInfoReceiver receiver) {
    owner = receiver;
  }

  @Override
  public void run() {
    MinerTradeInfoActivity.getIndicatorLayout(owner.activity).setVisibility(View.GONE);
    MinerTradeInfoActivity.getGoodsDesc(owner.activity).setText(MinerTradeInfoActivity.getTradeInfo(owner.activity).goodsDesc);
    // The layout for goodsContext is shown only when that text is non-empty and is hidden
    // otherwise, so both cases set its visibility explicitly.
    if (!TextUtils.isEmpty(MinerTradeInfoActivity.getTradeInfo(owner.activity).goodsContext)) {
      MinerTradeInfoActivity.getJuanMm(owner.activity).setText(MinerTradeInfoActivity.getTradeInfo(owner.activity).goodsContext);
      MinerTradeInfoActivity.getJuanLayout(owner.activity).setVisibility(View.VISIBLE);
    } else {
      MinerTradeInfoActivity.getJuanLayout(owner.activity).setVisibility(View.GONE);
    }
    // Times of 0 or less count as unset and leave their text views as they were.
    if (MinerTradeInfoActivity.getTradeInfo(owner.activity).buyTime > 0L) {
      MinerTradeInfoActivity.getTradeBuyTime(owner.activity).setText(DateFormatUtils.formatChinaDefault(MinerTradeInfoActivity.getTradeInfo(owner.activity).buyTime));
    }
    if (MinerTradeInfoActivity.getTradeInfo(owner.activity).cardcodeEndTime > 0L) {
      MinerTradeInfoActivity.getTradeEndTime(owner.activity).setText(DateFormatUtils.formatChinaDefault(MinerTradeInfoActivity.getTradeInfo(owner.activity).cardcodeEndTime));
    }
    // The price fills the %s in a fixed label, so whatever type goodsPrice has is shown through
    // its string form.
    MinerTradeInfoActivity.getTradePrice(owner.activity).setText(String.format("宝石 x %s", new Object[]{MinerTradeInfoActivity.getTradeInfo(owner.activity).goodsPrice}));
    MinerTradeInfoActivity.getScrollView(owner.activity).setVisibility(View.VISIBLE);
    MinerTradeInfoActivity.getIndicatorLayout(owner.activity).setVisibility(View.GONE);
  }
}
