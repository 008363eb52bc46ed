/*
 * Shows the MinerTaskListActivity error layout and hides the loading indicator and no-result
 * layout; TaskListReceiver posts it when the task list request does not return SUCCESS.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTaskListActivity;

class TaskListFailUiUpdater implements Runnable {

    final TaskListReceiver receiver;

    TaskListFailUiUpdater(TaskListReceiver receiver) {
        this.receiver = receiver;
    }
    
    public void run() {
        MinerTaskListActivity.getIndicatorLayout(this.receiver.activity).setVisibility(View.GONE);
        MinerTaskListActivity.getErrorLayout(this.receiver.activity).setVisibility(View.VISIBLE);
        MinerTaskListActivity.getNoResultLayout(this.receiver.activity).setVisibility(View.GONE);
    }

}
