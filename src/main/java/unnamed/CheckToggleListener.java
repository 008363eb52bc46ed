/*
 * Click listener that flips the given check box between checked and unchecked, so a click on
 * whichever view it is attached to toggles the box.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;

public class CheckToggleListener implements View.OnClickListener {
    final MinerMainActivity activity;
    final CheckBox box;

    public CheckToggleListener(MinerMainActivity activity, CheckBox box){
	this.activity = activity;
	this.box = box;
    }

    @Override
    public void onClick(View v) {
	box.setChecked(!box.isChecked());
    }
}
