/*
 * Runnable that makes one sendEntity call on the given communication for the main screen, so the
 * request can be handed to a thread or handler.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;
import com.duowan.mobile.minersdk.net.ACommunication;

public class SendEntityTask implements Runnable{
    final MinerMainActivity activity;
    final ACommunication communication;

    public SendEntityTask(MinerMainActivity activity, ACommunication communication){
	this.activity = activity;
	this.communication = communication;
    }

    @Override
    public void run() {
	communication.sendEntity();
    }
}
