/*
 * Dialog cancel listener bound to the about screen; it keeps that activity, and its cancel
 * callback takes no action.
 */
package unnamed;

import android.content.DialogInterface;

import com.duowan.gamebox.app.activities.AboutActivity;

public class AboutCancelListener implements DialogInterface.OnCancelListener{
    final AboutActivity activity;

    public AboutCancelListener(AboutActivity a_activity){
        activity=a_activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
