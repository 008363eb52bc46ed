package unnamed;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;
import com.duowan.mobile.minersdk.net.HttpClientCommunication;

/**
 * Sends the miner init request (main.do) on whichever thread runs this task.
 */
public class MinerInitTask implements Runnable{
    final MinerMainActivity activity;
    final HttpClientCommunication communication;

    public MinerInitTask(MinerMainActivity activity, HttpClientCommunication communication){
	this.activity = activity;
	this.communication = communication;
    }

    @Override
    public void run() {
	communication.sendEntity();
    }
}
