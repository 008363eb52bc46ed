/*
 * Click listener that dismisses the main screen's exit dialog. The dialog must already exist,
 * since the getter's result is used without a null check.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;

public class DismissDialogClickListener implements View.OnClickListener{
    final MinerMainActivity activity;

    public DismissDialogClickListener(MinerMainActivity activity){
	this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
	MinerMainActivity.getExitDialog(activity).dismiss();
    }
}
