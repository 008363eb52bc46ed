/*
 * Dialog button listener that keeps the BroadcastBeanActivity it was built with; its onClick
 * leaves both the dialog and the activity unchanged, whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.BroadcastBeanActivity;

public class BroadcastBeanDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final BroadcastBeanActivity activity;

    public BroadcastBeanDialogClickListener(BroadcastBeanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
