/*
 * Handles the task award response for MinerTaskDoActivity. On a SUCCESS status the result code
 * decides the outcome, and TaskAwardUiUpdater is posted with that code whatever it is; any other
 * status posts NetErrorUiUpdater instead.
 */
package unnamed;

import android.text.TextUtils;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.database.FinishTaskTable;
import com.duowan.mobile.minersdk.net.AEntity;
import com.duowan.mobile.minersdk.net.IReceiverListener;
import com.duowan.mobile.minersdk.net.entity.TaskAwardEntity;
import com.duowan.mobile.minersdk.util.MainSetting;

/**
 * 发送请求接收器
 * 
 */
public class TaskAwardReceiver implements IReceiverListener {

    final MinerTaskDoActivity activity;
    /** 输入的游戏帐号 */
    final String gameAccount;

    public TaskAwardReceiver(MinerTaskDoActivity activity, String gameAccount) {
        this.activity = activity;
        this.gameAccount = gameAccount;

    }

    /**
     * 判断领赛点是否成功 成功，记录帐号到本地，失败，回调错误信息
     * 
     */
    public void onReceive(AEntity entity) {
        if (entity.sendStatus == "SUCCESS") {
            int res = ((TaskAwardEntity) entity).getResult();
            // Result 1 is the award case: the entered account is saved and the task is recorded
            // before the UI update is posted, so the finished task is already in the table when
            // the reward shows.
            if (res == 1) {
                // An empty or null account is not written, so any account saved earlier is kept.
                if (!TextUtils.isEmpty(gameAccount)) {
                    MainSetting.setUserGameAccount(activity, gameAccount);
                }

                FinishTaskTable.insertTaskOrUpdate(activity, MinerTaskDoActivity.getTaskItem(activity)); // 记录已完成的任务
            }

            this.activity.runOnUiThread(new TaskAwardUiUpdater(this, res));
        } else {
            this.activity.runOnUiThread(new NetErrorUiUpdater(this));
        }
    }
}
