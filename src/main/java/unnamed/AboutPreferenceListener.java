/*
 * Opens the about screen when its settings preference is clicked, starting it from the settings
 * activity it was built with.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.duowan.gamebox.app.activities.AboutActivity;
import com.duowan.gamebox.app.activities.SettingsActivity;

/***
 * 关于页面响应
 *
 */
public class AboutPreferenceListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;

	public AboutPreferenceListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivity(intent);
		// Returning true tells the preference framework the click was handled.
		return true;
	}
}
