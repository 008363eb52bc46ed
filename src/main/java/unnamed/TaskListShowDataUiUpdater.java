/*
 * Shows the loaded task list: it hides the indicator and no-result layout, makes the list visible
 * and calls notifyDataSetChanged so the newly added adapter items get drawn. TaskListReceiver
 * posts it when the adapter holds at least one item.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTaskListActivity;

class TaskListShowDataUiUpdater implements Runnable {

    final TaskListReceiver receiver;

    TaskListShowDataUiUpdater(TaskListReceiver receiver) {
        this.receiver = receiver;
    }
    
    public void run() {
        MinerTaskListActivity.getIndicatorLayout(this.receiver.activity).setVisibility(View.GONE);
        MinerTaskListActivity.getAdapter(this.receiver.activity).notifyDataSetChanged();
        MinerTaskListActivity.getListView(this.receiver.activity).setVisibility(View.VISIBLE);
        MinerTaskListActivity.getNoResultLayout(this.receiver.activity).setVisibility(View.GONE);
    }

}
