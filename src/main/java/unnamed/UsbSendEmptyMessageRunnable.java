/*
 * Runnable that, when run, sends an empty message with what 0 to the connection screen's handler.
 */
package unnamed;

import com.duowan.gamebox.app.activities.UsbConnectionActivity;

public class UsbSendEmptyMessageRunnable implements Runnable{
    final UsbConnectionActivity activity;

    public UsbSendEmptyMessageRunnable(UsbConnectionActivity a_activity){
        activity = a_activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);

    }

}
