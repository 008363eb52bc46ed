/*
 * Calls InstallerActivity's static refresh for the held activity whenever the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.InstallerActivity;

public class RefreshClickListener implements View.OnClickListener {
	final InstallerActivity activity;

	public RefreshClickListener(InstallerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		InstallerActivity.refresh(this.activity);
	}
}
