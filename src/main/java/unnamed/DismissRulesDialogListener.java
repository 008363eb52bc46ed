/*
 * Click listener that dismisses the task-intro dialog. Unlike DismissDialogIfShownTask it makes no
 * null check first, so the dialog must exist when clicked.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;

public class DismissRulesDialogListener implements View.OnClickListener{
    final MinerMainActivity activity;
    public DismissRulesDialogListener(MinerMainActivity activity){
	this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
	MinerMainActivity.getTaskIntroDialog(activity).dismiss();
    }
}
