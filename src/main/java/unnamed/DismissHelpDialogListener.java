/*
 * Click listener that dismisses the main screen's intro dialog, which it gets through
 * getIntroDialog. The dialog must exist when the click arrives.
 */
package unnamed;

import android.view.View;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;

public class DismissHelpDialogListener implements View.OnClickListener{
    final MinerMainActivity activity;

    public DismissHelpDialogListener(MinerMainActivity activity){
	this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
	MinerMainActivity.getIntroDialog(activity).dismiss();
    }
}
