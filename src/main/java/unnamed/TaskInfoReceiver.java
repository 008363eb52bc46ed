/*
 * Handles the task detail response: the result is stored on MinerTaskDoActivity, then either
 * TaskLoadFailUiUpdater or TaskInfoUiUpdater is posted with runOnUiThread.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.net.AEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.net.entity.TaskInfoEntity;

/**
 * 发送请求接收器
 * 
 */
public class TaskInfoReceiver implements IReceiverListener {

    final MinerTaskDoActivity activity;
    

    public TaskInfoReceiver(MinerTaskDoActivity activity) {
        this.activity = activity;
    }

    /**
     * 保存任务详情并在UI线程刷新界面
     * 
     */
    public void onReceive(AEntity entity) {
        final TaskInfoEntity taskInfoEntity = (TaskInfoEntity) entity;
        // The result is stored even when it is null, replacing any earlier task item, and the null
        // check below reads it back from the activity.
        MinerTaskDoActivity.setTaskItem(this.activity, taskInfoEntity.getResult());
        if (MinerTaskDoActivity.getTaskItem(this.activity) == null) {
            this.activity.runOnUiThread(new TaskLoadFailUiUpdater(this));
            return;
        } 
        this.activity.runOnUiThread(new TaskInfoUiUpdater(this));
    }
}
