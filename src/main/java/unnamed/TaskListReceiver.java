/*
 * Builds the MinerTaskListActivity list from the task list response and chooses which state to
 * show. On SUCCESS the fetched tasks are filtered through callFilterTasks and added to the
 * adapter, finished tasks from FinishTaskTable go to callShowFinishedTasks, and the adapter count
 * then decides between the data view and the empty view; any other status shows the error view.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTaskListActivity;
import com.duowan.mobile.minersdk.database.DownInfoTable;
import com.duowan.mobile.minersdk.database.FinishTaskTable;
import com.duowan.mobile.minersdk.net.AEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.net.entity.TaskListFetchEntity;
import com.duowan.mobile.minersdk.net.entity.TaskListFetchEntity.ResultItem;

import java.util.List;

/**
 * 请求监听和回调
 * 
 */
public class TaskListReceiver implements IReceiverListener {

    final MinerTaskListActivity activity;

    public TaskListReceiver(MinerTaskListActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void onReceive(AEntity entity) {
        if (entity.sendStatus == "SUCCESS") {
            List<ResultItem> results = ((TaskListFetchEntity) entity)
                    .getResultList();
            List<ResultItem> downloaddingResults = MinerTaskListActivity.callFilterTasks(this.activity, results);
            // A null or empty filtered list adds nothing, so the adapter keeps only the items it
            // already held.
            if (downloaddingResults != null && downloaddingResults.size() > 0) {
                MinerTaskListActivity.getAdapter(this.activity).addData(downloaddingResults);
            }
            List<DownInfoTable.Item> doneData = FinishTaskTable.queryFinishTasks(this.activity);

            if (doneData != null && doneData.size() > 0) {
                MinerTaskListActivity.callShowFinishedTasks(this.activity, doneData);
            }

            // The count is taken after both steps, so whatever they left in the adapter decides
            // the view; a count of 0 shows the empty state.
            if (MinerTaskListActivity.getAdapter(this.activity).getCount() > 0) {
                this.activity.runOnUiThread(new TaskListShowDataUiUpdater(this));
            } else {
                this.activity.runOnUiThread(new TaskListEmptyUiUpdater(this));
            }
        } else {
            this.activity.runOnUiThread(new TaskListFailUiUpdater(this));
        }
    }
}
