/*
 * Thread that asks the AppDownFactory singleton to stop the download at the current task's
 * downurl; the stop call runs off the caller's thread only when the thread is started with start
 * rather than run.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.down.AppDownFactory;

public class StopDownThread extends Thread {

    final MinerTaskDoActivity activity;

    public StopDownThread(MinerTaskDoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppDownFactory.getInstance().stopDown(this.activity,
                MinerTaskDoActivity.getTaskItem(this.activity).downurl, "");
    }
}
