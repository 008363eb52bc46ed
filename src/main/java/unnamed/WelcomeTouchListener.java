/*
 * Touch listener for WelcomeActivity that returns false for every event, so touches are never
 * consumed and go on to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.duowan.gamebox.app.activities.WelcomeActivity;

public class WelcomeTouchListener implements View.OnTouchListener{
	final WelcomeActivity activity;
	public WelcomeTouchListener(WelcomeActivity activity ){
    	super();
    	this.activity = activity;
    }
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

}
