/*
 * Opens the task the user taps in the MinerTaskListActivity list, choosing the action from the
 * tapped item's softType.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.duowan.mobile.minersdk.activity.MinerTaskListActivity;
import com.duowan.mobile.minersdk.net.entity.TaskListFetchEntity.ResultItem;
import com.duowan.mobile.minersdk.util.ActivityDispatchUtils;
import com.duowan.mobile.minersdk.util.GlobalUtils;

/**
 * 列表元素监听
 * 
 */
public class TaskListItemClickListener implements AdapterView.OnItemClickListener {

    final MinerTaskListActivity activity;
    
    public TaskListItemClickListener(MinerTaskListActivity activity) {
        this.activity = activity;
    }

    /**
     * 启动领赛点详情任务
     * 
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResultItem item = (ResultItem) MinerTaskListActivity.getAdapter(this.activity).getItem(position);
        String softType = item.softType;
        // Items of type "head" do nothing when tapped.
        if ("head".equals(softType)) {
        } else if ("finish".equals(softType)) {
            // A finished task whose package is installed launches that app directly; if it is not
            // installed, its detail screen opens as for any other type.
            if (GlobalUtils.checkApkExist(this.activity, item.packageName)) {
                GlobalUtils.lauchAppByPackage(this.activity, item.packageName);
            } else {
                ActivityDispatchUtils.startMinerTaskDoActivity(this.activity, item.softId);
            }
        } else {
            // Every other softType, null included since the comparison is made on the literal,
            // opens the detail screen for the item's softId.
            ActivityDispatchUtils.startMinerTaskDoActivity(this.activity, item.softId);
        }
    }

}
