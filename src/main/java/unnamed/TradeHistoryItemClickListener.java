/*
 * Opens the trade detail screen for the tapped row of the MinerTradeHistoryActivity list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.duowan.mobile.minersdk.activity.MinerTradeHistoryActivity;
import com.duowan.mobile.minersdk.net.entity.TradeListFetchEntity.ResultItem;
import com.duowan.mobile.minersdk.util.ActivityDispatchUtils;

/**
 * 点击转到单条交易信息
 * 
 */
public class TradeHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final MinerTradeHistoryActivity activity;

    public TradeHistoryItemClickListener(MinerTradeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes the activity's adapter and the item is cast to
        // TradeListFetchEntity.ResultItem; its tradeId is the only value passed on to
        // startMinerTradeInfoActivity.
        ResultItem item = (ResultItem) MinerTradeHistoryActivity.getAdapter(this.activity).getItem(position);
        ActivityDispatchUtils.startMinerTradeInfoActivity(TradeHistoryItemClickListener.this.activity, item.tradeId);
    }
}
