/*
 * Forwards any click on the attached view to AboutActivity's device-info refresh, passing the
 * activity it holds.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.AboutActivity;

public class AboutClickListener implements View.OnClickListener {
	final AboutActivity activity;

	public AboutClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		AboutActivity.invokeRefreshDeviceInfo(this.activity);
	}
}
