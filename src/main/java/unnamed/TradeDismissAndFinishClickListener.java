/*
 * Confirm dialog listener for MinerTradeActivity that dismisses the dialog first and only then
 * starts the trade request through callRequestTrade.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTradeActivity;

public class TradeDismissAndFinishClickListener implements View.OnClickListener {

    final MinerTradeActivity activity;

    public TradeDismissAndFinishClickListener(
            MinerTradeActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View v) {
        MinerTradeActivity.getConfirmDialog(this.activity).dismiss();
        MinerTradeActivity.callRequestTrade(this.activity);

    }

}
