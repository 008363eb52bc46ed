/*
 * Runnable that sends a MinerTaskDoActivity request by calling sendEntity on the given
 * ACommunication, so the send can run off the calling thread.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.net.ACommunication;

/**
 * 发送请求
 */
public class TaskSendEntityRunnable implements Runnable {

    final MinerTaskDoActivity activity;

    final ACommunication communication;

    public TaskSendEntityRunnable(MinerTaskDoActivity activity, ACommunication communication) {
        this.activity = activity;
        this.communication = communication;
    }

    public void run() {
        this.communication.sendEntity();
    }
}
