/*
 * Runnable that calls sendEntity on the given HTTP communication when run. This lets a
 * market-screen request be handed to a thread or handler. Its run body matches HttpSendTask.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerMarketActivity;
import com.duowan.mobile.minersdk.net.HttpClientCommunication;

public class HttpSendRetryTask implements Runnable{
    final MinerMarketActivity activity;
    final HttpClientCommunication communication;

    public HttpSendRetryTask(MinerMarketActivity activity, HttpClientCommunication httpClientCommunication){
	this.activity = activity;
	this.communication = httpClientCommunication;
    }

    @Override
    public void run() {
	communication.sendEntity();
    }
}
