/*
 * Fills the MinerTradeActivity goods screen from the goods that GoodsInfoReceiver stored on the
 * activity: it hides the loading indicator, sets the header, name, price and description, reveals
 * the scroll view and starts loading the goods picture. Every field is read through getGoods, so
 * those goods must be set before this runs.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.activity.MinerTradeActivity;

class GoodsInfoUiUpdater implements Runnable {
    final GoodsInfoReceiver receiver;

    GoodsInfoUiUpdater(GoodsInfoReceiver receiver) {
        this.receiver = receiver;
    }
    
    public void run() {
        MinerTradeActivity.getIndicatorLayout(this.receiver.activity).setVisibility(
                View.GONE);
        MinerTradeActivity.getHeaderTxt(this.receiver.activity).setText(
                String.format("换购%s",
                        MinerTradeActivity.getGoods(this.receiver.activity).goodsName));
        MinerTradeActivity.getGoodsName(this.receiver.activity).setText(
                MinerTradeActivity.getGoods(this.receiver.activity).goodsName);
        // goodsPrice is held as a string and parsed to an int for the coin count format; it must
        // be a plain decimal integer, since parseInt throws NumberFormatException otherwise.
        MinerTradeActivity.getGoodsDiamond(this.receiver.activity).setText(
                String.format(this.receiver.activity
                        .getString(R.string.coin_count_format),
                        Integer.parseInt(MinerTradeActivity.getGoods(this.receiver.activity).goodsPrice)));
        MinerTradeActivity.getGoodsDesc(this.receiver.activity).setText(
                MinerTradeActivity.getGoods(this.receiver.activity).goodsDesc);
        MinerTradeActivity.getScrollView(this.receiver.activity).setVisibility(View.VISIBLE);
        // The picture is requested last, after the content is visible, with the
        // miner_big_icon_Round dimension cast from float to int for the loader.
        MinerTradeActivity.getImageLoader(this.receiver.activity).DisplayImage(
                MinerTradeActivity.getGoods(this.receiver.activity).goodsPic,
                MinerTradeActivity.getGoodsImg(this.receiver.activity), -1,
                (int) this.receiver.activity.getResources().getDimension(
                        R.dimen.miner_big_icon_Round));
    }

}
