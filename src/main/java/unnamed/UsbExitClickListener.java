/*
 * Exit button listener: it finishes the connection screen and then kills the app's own process, so
 * nothing else in that process keeps running.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.UsbConnectionActivity;

public class UsbExitClickListener  implements View.OnClickListener {

    final UsbConnectionActivity activity;

    public UsbExitClickListener(UsbConnectionActivity a_activity){
        activity = a_activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
