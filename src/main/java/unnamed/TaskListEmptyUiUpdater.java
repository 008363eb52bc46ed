/*
 * Shows the MinerTaskListActivity no-result layout and hides the loading indicator and error
 * layout; TaskListReceiver posts it when a successful fetch leaves the adapter with no items.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTaskListActivity;

class TaskListEmptyUiUpdater implements Runnable {

    final TaskListReceiver receiver;

    TaskListEmptyUiUpdater(TaskListReceiver receiver) {
        this.receiver = receiver;
    }
    
    public void run() {
        MinerTaskListActivity.getIndicatorLayout(this.receiver.activity).setVisibility(View.GONE);
        MinerTaskListActivity.getErrorLayout(this.receiver.activity).setVisibility(View.GONE);
        MinerTaskListActivity.getNoResultLayout(this.receiver.activity).setVisibility(View.VISIBLE);
    }

}
