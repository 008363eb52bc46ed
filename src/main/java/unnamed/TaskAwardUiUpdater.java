/*
 * Applies the award result on the UI side, posted by TaskAwardReceiver.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.util.Const;

class TaskAwardUiUpdater implements Runnable {

    final TaskAwardReceiver receiver;
    final int res;

    TaskAwardUiUpdater(TaskAwardReceiver receiver, int res) {
        this.receiver = receiver;
        this.res = res;
    }
    
    public void run() {
        // Code 1 adds the task's diamond and hammer counts to the global Const totals before
        // showing the reward popup, e.g. MY_HAMMER 3 plus a task hammer of 2 becomes 5; any other
        // code goes to notifyErrorCode unchanged.
        if(res == 1) {
            Const.MY_DIAMAND += MinerTaskDoActivity.getTaskItem(this.receiver.activity).diamond;
            // 刷新锤子数量
            Const.MY_HAMMER += MinerTaskDoActivity.getTaskItem(this.receiver.activity).hammer;
            MinerTaskDoActivity.displayRewardPopup(this.receiver.activity);
        } else {
            MinerTaskDoActivity.notifyErrorCode(this.receiver.activity, res);
        }
    }
}
