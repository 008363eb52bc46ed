package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.plugins.loader.model.SiteSpec;

class LaunchSiteRunnable implements Runnable {

	final SiteLoadTask task;
	final SiteSpec spec;

	LaunchSiteRunnable(SiteLoadTask task, SiteSpec spec) {
		this.task = task;
		this.spec = spec;
	}

	@Override
	public void run() {
		// Touches views, so it must run on the UI thread.
		task.activity.findViewById(R.id.loadsite_btn).setEnabled(true);

		// Only the first fragment's host is used, so fragments() must not be empty.
		String uri = "app://" + spec.fragments()[0].host();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		intent.putExtra("_site", spec);
		task.activity.startActivity(intent);
	}
}
