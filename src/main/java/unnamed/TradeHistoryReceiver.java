/*
 * Handles the trade history response for MinerTradeHistoryActivity, doing all screen work through
 * runOnUiThread. A SUCCESS status with items leads to TradeHistoryRefreshTask, one with no items
 * leads to TradeHistoryEmptyStateTask, and any other status leads to TradeHistoryLoadedStateTask.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTradeHistoryActivity;
import com.duowan.mobile.minersdk.net.AEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.net.entity.TradeListFetchEntity;
import com.duowan.mobile.minersdk.net.entity.TradeListFetchEntity.ResultItem;

import java.util.List;

/**
 * 交易记录请求监听器和交易UI更新
 *
 * 
 */
public class TradeHistoryReceiver implements IReceiverListener {
    
    final MinerTradeHistoryActivity activity;

    public TradeHistoryReceiver(MinerTradeHistoryActivity activity) {
        this.activity = activity;
    }

    public void onReceive(AEntity entity) {
        TradeListFetchEntity responseTradeListEntity = (TradeListFetchEntity) entity;
        if (entity.sendStatus == "SUCCESS") {
            // The list is final so the anonymous Runnable below can capture it.
            final List<ResultItem> errorResultItem = responseTradeListEntity.getResult();
            // New items are appended to existing adapter data on the UI thread, before the refresh;
            // a null or empty list posts the empty state instead.
            if (errorResultItem != null && errorResultItem.size() > 0) {
                this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // The append is posted rather than run here, so the adapter changes on the
                        // UI thread, the same thread the refresh task runs on.
                        MinerTradeHistoryActivity.getAdapter(activity).addData(errorResultItem);
                    }
                });
                this.activity.runOnUiThread(new TradeHistoryRefreshTask(this));
            } else {
                this.activity.runOnUiThread(new TradeHistoryEmptyStateTask(this));
            }
        } else {
            this.activity.runOnUiThread(new TradeHistoryLoadedStateTask(this));
        }
    }

}
