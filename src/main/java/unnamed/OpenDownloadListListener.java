/*
 * Opens DownloadListActivity from the installer when clicked, using startActivityForResult with
 * request code 0 so that its result reaches the installer's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.activities.DownloadListActivity;
import com.duowan.gamebox.app.activities.InstallerActivity;

public class OpenDownloadListListener implements View.OnClickListener {
	final InstallerActivity activity;

	public OpenDownloadListListener(InstallerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity.context,
				DownloadListActivity.class);
		this.activity.startActivityForResult(intent, 0);
	}
}
