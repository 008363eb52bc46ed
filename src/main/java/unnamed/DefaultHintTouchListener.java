/*
 * Puts the hint "10" back on the bean count field when a touch ends and the field holds nothing or
 * only whitespace.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.duowan.gamebox.app.activities.BroadcastSendKdou;

public class DefaultHintTouchListener implements View.OnTouchListener {

	final BroadcastSendKdou activity;

	public DefaultHintTouchListener(BroadcastSendKdou activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// "10" matches the amount SendKdouClickListener sends when this field is left blank.
			if (activity.beanCountText.getText().toString().trim().length() == 0) {
				activity.beanCountText.setHint("10");
			}
		}
		return false;
	}
}
