/*
 * When run, shows an alert dialog on the installer activity with a fixed title and the message
 * given at construction.
 */
package unnamed;

import com.duowan.gamebox.app.activities.InstallerActivity;

public class AlertRunnable implements Runnable {
	final InstallerActivity activity;
	final String message;

	public AlertRunnable(InstallerActivity activity,String message) {
		this.activity = activity;
		this.message = message;
	}

	public void run() {
		this.activity.showAlertDialog("提示", this.message, 0);
	}
}
