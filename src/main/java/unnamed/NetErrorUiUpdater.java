/*
 * Reports a failed task award request by passing the error_net_exception code to the activity's
 * notifyErrorCode; TaskAwardReceiver posts it for any status other than SUCCESS.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.util.Const.MINER_CODE;

class NetErrorUiUpdater implements Runnable {

    final TaskAwardReceiver receiver;

    NetErrorUiUpdater(TaskAwardReceiver receiver) {
        this.receiver = receiver;
    }
    
    public void run() {
        MinerTaskDoActivity.notifyErrorCode(this.receiver.activity, MINER_CODE.error_net_exception.getCode());
    }
}
