/*
 * Switches the MinerTaskDoActivity download screen into its failed state when run: a long toast
 * shows the given message, the download prompt reappears, the progress layout is hidden, and the
 * result area gets the failure text and the caution icon.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity.DownCallBack;

public class DownFailUiUpdater implements Runnable {
    /**
     * Only its owningActivity is read, as the way to reach the activity's views.
     */
    final DownCallBack callBack;
    final String message;

    public DownFailUiUpdater(DownCallBack callBack, String message) {
        this.callBack = callBack;
        this.message = message;
    }

    public void run() {
        Toast.makeText(this.callBack.owningActivity, message, Toast.LENGTH_LONG).show();
        MinerTaskDoActivity.getDownPrompt(this.callBack.owningActivity).setVisibility(View.VISIBLE);
        MinerTaskDoActivity.getProgressLayout(this.callBack.owningActivity).setVisibility(View.GONE);
        MinerTaskDoActivity.getResultText(this.callBack.owningActivity).setText(R.string.miner_task_down_fail);
        MinerTaskDoActivity.getResultImage(this.callBack.owningActivity).setImageResource(R.drawable.miner_caution_icon);
    }
}
