/*
 * Click listener that only dismisses the MinerTradeActivity confirm dialog without sending a
 * trade; TradeDismissAndFinishClickListener is the one that also requests it.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTradeActivity;

/**
 * 换购物仅弹框逻辑
 * 
 */
public class TradeDismissClickListener implements View.OnClickListener {

    final MinerTradeActivity activity;

    public TradeDismissClickListener(MinerTradeActivity context) {
        this.activity = context;
    }

    /**
     * 关闭确认对话框
     */
    @Override
    public void onClick(View v) {
        MinerTradeActivity.getConfirmDialog(this.activity).dismiss();
    }
}
