/*
 * Handles the trade response for MinerTradeActivity and hands display to TradeUiUpdater.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTradeActivity;
import com.duowan.mobile.minersdk.net.AEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.net.entity.TradeEntity;

/**
 * 交易请求监听逻辑
 * 
 */
public class TradeReceiver implements IReceiverListener {
    final MinerTradeActivity activity;

    public TradeReceiver(MinerTradeActivity activity) {
        this.activity = activity;
    }

    // 保存交易结果并在UI线程显示
    public void onReceive(AEntity entity) {
        // Only a SUCCESS status stores a result; TradeUiUpdater is posted either way, so on
        // failure callShowTradeResult sees whatever trade result the activity held before.
        if (entity.sendStatus == "SUCCESS") {
            TradeEntity responseTradeEntity = (TradeEntity) entity;
            MinerTradeActivity.setTradeResult(this.activity, responseTradeEntity.getResult());
        }
        this.activity.runOnUiThread(new TradeUiUpdater(this));
    }
}
