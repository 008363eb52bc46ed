/*
 * Handles the goods info response for MinerTradeActivity. A non-null result is stored on the
 * activity first and only then is GoodsInfoUiUpdater posted with runOnUiThread, because that
 * updater reads the goods back from the activity rather than receiving them.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTradeActivity;
import com.duowan.mobile.minersdk.net.AEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.net.entity.GoodsInfoEntity;
import com.duowan.mobile.minersdk.net.entity.GoodsInfoEntity.ResultItem;

/**
 * 请求监听逻辑以及回调
 * 
 */
public class GoodsInfoReceiver implements IReceiverListener {
    final MinerTradeActivity activity;

    public GoodsInfoReceiver(MinerTradeActivity activity) {
        this.activity = activity;
    }

    /**
     * 发送请求后，UI线程回调逻辑
     * 
     */
    public void onReceive(AEntity entity) {
        final ResultItem retItem = ((GoodsInfoEntity) entity).getResult();
        if (retItem != null) {
            MinerTradeActivity.setGoods(this.activity, retItem);
            this.activity.runOnUiThread(new GoodsInfoUiUpdater(this));
        } else {
            // A null result shows the not-found state only when no goods were stored earlier;
            // otherwise nothing is posted and the goods already on screen stay as they are.
            if (MinerTradeActivity.getGoods(this.activity) == null) {
                this.activity.runOnUiThread(new GoodsNotFoundUiUpdater(this));
            }
        }
    }

}
