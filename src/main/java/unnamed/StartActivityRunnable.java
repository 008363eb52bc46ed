/*
 * When run, calls StartActivity.continueStartup for the activity it was built with, letting
 * startup resume from a Runnable.
 */
package unnamed;

import com.duowan.gamebox.app.activities.StartActivity;

public class StartActivityRunnable implements Runnable {
	final StartActivity startActivity;

	public StartActivityRunnable(final StartActivity startActivity) {
		super();
		this.startActivity = startActivity;
	}

	public void run() {
		StartActivity.continueStartup(startActivity);
	}
}
