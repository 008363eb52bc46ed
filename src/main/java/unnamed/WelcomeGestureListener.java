/*
 * Gesture listener for WelcomeActivity whose only override, onFling, declines every fling gesture
 * it receives.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.duowan.gamebox.app.activities.WelcomeActivity;

public class WelcomeGestureListener extends GestureDetector.SimpleOnGestureListener{
	final WelcomeActivity activity;
    public WelcomeGestureListener(WelcomeActivity activity,
			WelcomeActivity otherActivity,
			GuideStartClickListener listener) {
		super();
		this.activity = activity;
	}

	/**
	 * Returning false reports the fling as not consumed.
	 */
	public boolean onFling(MotionEvent downEvent,
			MotionEvent moveEvent, float velocityX, float velocityY) {
		return false;
	}

}
