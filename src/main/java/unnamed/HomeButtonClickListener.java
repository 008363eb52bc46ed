/*
 * Dispatches home-screen button clicks by view id. The load button starts a SiteLoadTask on the
 * URL field's text, and the start button opens the URI shown in the current-URI text view. The two
 * sample buttons fill in a fixed site URL and then click the load button. Clicks from any other id
 * do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.plugins.loader.HomeActivity;

public class HomeButtonClickListener implements View.OnClickListener {

	final HomeActivity activity;

	public HomeButtonClickListener(HomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.loadsite_btn) {
			SiteLoadTask st = new SiteLoadTask(activity,
					activity.urlEdit.getText().toString());
			st.start();
			// Blocks a second load while one runs; LaunchSiteRunnable and ShowErrorRunnable
			// re-enable this button when the task finishes.
			v.setEnabled(false);
		} else if (v.getId() == R.id.startsite_btn) {
			String uri = ((TextView) activity.findViewById(R.id.currenturi_text))
					.getText().toString();
			activity.startActivity(uri);
		} else if (v.getId() == R.id.helloworld_btn) {
			String uri = "https://raw.github.com/example-user/AndroidDynamicLoader/master/site/helloworld/site.txt";
			activity.urlEdit.setText(uri);
			// performClick sends the sample URL through the load branch above, so the task starts
			// and the button is disabled in the same way.
			activity.findViewById(R.id.loadsite_btn).performClick();
		} else if (v.getId() == R.id.bitmapfun_btn) {
			String uri = "https://raw.github.com/example-user/AndroidDynamicLoader/master/site/bitmapfun/site.txt";
			activity.urlEdit.setText(uri);
			activity.findViewById(R.id.loadsite_btn).performClick();
		}
	}
}
