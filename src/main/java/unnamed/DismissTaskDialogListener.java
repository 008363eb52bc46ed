/*
 * Click listener that only dismisses the task screen's input dialog, without reading it.
 * TaskLoginClickListener is the handler that reads the account field before dismissing.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;

public class DismissTaskDialogListener implements android.view.View.OnClickListener {
    final MinerTaskDoActivity activity;

    public DismissTaskDialogListener(MinerTaskDoActivity activity){
	this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
	MinerTaskDoActivity.getInputDialog(activity).dismiss();
    }
}
