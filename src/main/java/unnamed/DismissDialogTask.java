/*
 * Runnable that dismisses the main screen's number popup; the popup must already exist when it
 * runs.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;

public class DismissDialogTask implements Runnable{
    final MinerMainActivity activity;

    public DismissDialogTask(MinerMainActivity activity){
	this.activity = activity;
    }

    @Override
    public void run() {
	MinerMainActivity.getNumberPopup(activity).dismiss();
    }
}
