/*
 * Switches the MinerTaskDoActivity download screen into its success state: the download prompt is
 * shown again, the progress layout is hidden, and the result area gets the success text and icon;
 * unlike DownFailUiUpdater it shows no toast.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity.DownCallBack;

public class DownSuccessUiUpdater implements Runnable {
    final DownCallBack callBack;

    public DownSuccessUiUpdater(DownCallBack callBack) {
        this.callBack = callBack;
    }

    public void run() {
        MinerTaskDoActivity.getDownPrompt(this.callBack.owningActivity).setVisibility(View.VISIBLE);
        MinerTaskDoActivity.getProgressLayout(this.callBack.owningActivity).setVisibility(View.GONE);
        MinerTaskDoActivity.getResultText(this.callBack.owningActivity).setText(R.string.miner_task_down_success);
        MinerTaskDoActivity.getResultImage(this.callBack.owningActivity).setImageResource(R.drawable.miner_succeed_icon);
    }
}
