/*
 * Handler that ends the app on any message: whatever its contents, it finishes the connection
 * screen and kills the current process.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.activities.UsbConnectionActivity;

public class UsbExitHandler extends Handler{

    final UsbConnectionActivity activity;

    public UsbExitHandler(UsbConnectionActivity a_activity){
        activity = a_activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
