/*
 * Runnable that sends the task list request by calling sendEntity on the given ACommunication, so
 * the send can be run on a thread other than the caller's.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTaskListActivity;
import com.duowan.mobile.minersdk.net.ACommunication;

/**
 * 发送请求
 *
 * 
 */
public class TaskListSendEntityRunnable implements Runnable {

    final MinerTaskListActivity activity;

    final ACommunication communication;
    
    public TaskListSendEntityRunnable(MinerTaskListActivity activity, ACommunication communication) {
        this.activity = activity;
        this.communication = communication;
    }

    public void run() {
        this.communication.sendEntity();
    }

}
