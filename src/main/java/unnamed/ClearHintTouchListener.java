/*
 * Clears the bean count field's hint once a touch on the attached view lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.duowan.gamebox.app.activities.BroadcastSendKdou;

public class ClearHintTouchListener implements View.OnTouchListener {

	final BroadcastSendKdou activity;

	public ClearHintTouchListener(BroadcastSendKdou activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.beanCountText.setHint("");
		}
		// Returning false leaves the event unconsumed, so the view still handles the touch itself.
		return false;
	}
}
