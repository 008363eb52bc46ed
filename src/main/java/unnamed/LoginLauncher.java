/*
 * Runnable that opens UdbLoginActivity from WebViewActivity with request code 0, so the login
 * result comes back through that activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;

import com.duowan.gamebox.app.activities.UdbLoginActivity;
import com.duowan.gamebox.app.activities.WebViewActivity;

public class LoginLauncher implements Runnable {
	final WebViewActivity activity;
	public LoginLauncher(WebViewActivity activity) {
		super();
		this.activity=activity;
	}

	public void run() {
		Intent intent = new Intent(WebViewActivity.getContext(this.activity), UdbLoginActivity.class);
		this.activity.startActivityForResult(intent, 0);
	}

}
