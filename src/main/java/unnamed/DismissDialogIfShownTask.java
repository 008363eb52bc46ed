/*
 * Runnable that dismisses the main screen's task-intro dialog. It skips the call when that dialog
 * has not been created, so it can be posted before the dialog exists.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;

public class DismissDialogIfShownTask implements Runnable {
    final MinerMainActivity activity;

    public DismissDialogIfShownTask(MinerMainActivity activity){
	this.activity = activity;
    }

    @Override
    public void run() {
	if(MinerMainActivity.getTaskIntroDialog(activity)!=null){
	    MinerMainActivity.getTaskIntroDialog(activity).dismiss();
	}
    }
}
