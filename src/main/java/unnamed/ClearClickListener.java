/*
 * Clears the installer's selection: it resets selectedIds to the bare separator, unchecks every
 * item through InstallerActivity and redraws the list.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.InstallerActivity;

public class ClearClickListener implements View.OnClickListener {
	final InstallerActivity activity;

	public ClearClickListener(InstallerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.selectedIds = ";";
		InstallerActivity.uncheckAll(this.activity);
		this.activity.adapter.notifyDataSetChanged();
	}
}
