/*
 * Runnable that makes one sendEntity call on the communication given for the task screen, so the
 * request can be passed to a thread or handler.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.net.ACommunication;

public class TaskSendTask implements Runnable{
    final MinerTaskDoActivity activity;
    final ACommunication communication;

    public TaskSendTask(MinerTaskDoActivity activity, ACommunication hcc){
	this.activity = activity;
	this.communication = hcc;
    }

    @Override
    public void run() {
	communication.sendEntity();
    }
}
