/*
 * Shows the MinerTaskDoActivity error layout in place of the loading indicator after a failed task
 * load.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;

class TaskLoadFailUiUpdater implements Runnable {
    final TaskInfoReceiver receiver;

    TaskLoadFailUiUpdater(TaskInfoReceiver receiver) {
        this.receiver = receiver;
    }
    
    public void run() {
        // The task item is checked again when this runs, so if one was stored in the meantime the
        // error layout stays hidden.
        if (MinerTaskDoActivity.getTaskItem(this.receiver.activity) == null) {
            MinerTaskDoActivity.getIndicatorLayout(this.receiver.activity).setVisibility(View.GONE);
            MinerTaskDoActivity.getErrorLayout(this.receiver.activity).setVisibility(View.VISIBLE);
        }
    }
}
